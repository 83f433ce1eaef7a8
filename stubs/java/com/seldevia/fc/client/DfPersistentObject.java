// Stand-in for the repository's client library (see README): an object of a type, kept in memory,
// each attribute holding its values as text (booleans as "T" or "F"). The attribute descriptions
// that the session hands out are objects of this class too.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfValue;

import java.util.Hashtable;
import java.util.Vector;

public class DfPersistentObject extends DfObject implements IDfPersistentObject
{
    private IDfType m_type;
    private Hashtable m_values = new Hashtable();

    public DfPersistentObject(IDfType type)
    {
        m_type = type;
    }

    public IDfType getType()
    {
        return m_type;
    }

    public IDfValidator getValidator() throws DfException
    {
        return m_type.getTypeValidator(null, null);
    }

    /**
     * The values of an attribute of the type; an attribute that the type lacks is a DfException.
     */
    private Vector values(String attr) throws DfException
    {
        m_type.getTypeAttrDataType(attr);
        Vector values = (Vector) m_values.get(attr);
        if (values == null)
        {
            values = new Vector();
            m_values.put(attr, values);
        }
        return values;
    }

    public String getString(String attr) throws DfException
    {
        Vector values = values(attr);
        return (values.isEmpty() ? "" : (String) values.elementAt(0));
    }

    public boolean getBoolean(String attr) throws DfException
    {
        return getString(attr).equals("T");
    }

    public IDfId getId(String attr) throws DfException
    {
        return new DfId(getString(attr));
    }

    public IDfValue getValue(String attr) throws DfException
    {
        return new DfValue(getString(attr));
    }

    public int getValueCount(String attr) throws DfException
    {
        return values(attr).size();
    }

    public String getRepeatingString(String attr, int index) throws DfException
    {
        return (String) values(attr).elementAt(index);
    }

    public IDfValue getRepeatingValue(String attr, int index) throws DfException
    {
        return new DfValue(getRepeatingString(attr, index));
    }

    public boolean isAttrRepeating(String attr) throws DfException
    {
        return m_type.isTypeAttrRepeating(attr);
    }

    public void setString(String attr, String value) throws DfException
    {
        removeAll(attr);
        appendString(attr, value);
    }

    public void setBoolean(String attr, boolean value) throws DfException
    {
        setString(attr, value ? "T" : "F");
    }

    public void appendString(String attr, String value) throws DfException
    {
        values(attr).addElement(value);
    }

    public void removeAll(String attr) throws DfException
    {
        values(attr).removeAllElements();
    }
}
