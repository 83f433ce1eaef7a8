// Stand-in for the repository's client library (see README): a repository type kept in memory, with
// its attributes, their descriptions (for the type itself, or for a lifecycle policy and state) and
// their value assistance. addAttr, describe and addValueAssistance are setup for the tests and the
// example.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfValue;

import java.util.Hashtable;
import java.util.Vector;

public class DfType extends DfObject implements IDfType
{
    /**
     * The type of the objects that describe an attribute.
     */
    private static final DfType DESCRIPTION = new DfType("attr_description");
    static
    {
        String[] flags = { "read_only", "is_hidden", "is_required", "not_null", "ignore_immutable" };
        for (int i = 0; i < flags.length; i++)
        {
            DESCRIPTION.addAttr(flags[i], IDfValue.DF_BOOLEAN, false);
        }
        DESCRIPTION.addAttr("format_pattern", IDfValue.DF_STRING, false);
        DESCRIPTION.addAttr("map_data_string", IDfValue.DF_STRING, true);
        DESCRIPTION.addAttr("map_display_string", IDfValue.DF_STRING, true);
    }

    private String m_name;
    private Hashtable m_dataTypes = new Hashtable();
    private Vector m_repeating = new Vector();
    private Hashtable m_descriptions = new Hashtable();
    /**
     * Maps an attribute to a Vector of its value assistance: {stored, display, dependency attribute,
     * dependency value}, the dependency null for a pair that is always offered.
     */
    private Hashtable m_assistance = new Hashtable();

    public DfType(String name)
    {
        m_name = name;
    }

    public void addAttr(String attr, int dataType, boolean repeating)
    {
        m_dataTypes.put(attr, Integer.valueOf(dataType));
        if (repeating)
        {
            m_repeating.addElement(attr);
        }
    }

    public void addValueAssistance(String attr, String stored, String display, String depAttr, String depValue)
    {
        getAssistance(attr).addElement(new String[] { stored, display, depAttr, depValue });
    }

    /**
     * The description of an attribute for a policy and state, or its own where either is null.
     */
    public IDfTypedObject describe(String attr, IDfId policyId, String state) throws DfException
    {
        getTypeAttrDataType(attr);
        IDfTypedObject description = (IDfTypedObject) m_descriptions.get(descriptionKey(attr, policyId, state));
        if (description == null)
        {
            description = new DfPersistentObject(DESCRIPTION);
            m_descriptions.put(descriptionKey(attr, policyId, state), description);
        }
        return description;
    }

    /**
     * The description set for the policy and state, else the attribute's own.
     */
    IDfTypedObject getDescription(String attr, IDfId policyId, String state) throws DfException
    {
        IDfTypedObject description = (IDfTypedObject) m_descriptions.get(descriptionKey(attr, policyId, state));
        return (description != null ? description : describe(attr, null, null));
    }

    private static String descriptionKey(String attr, IDfId policyId, String state)
    {
        return attr + (policyId == null || policyId.isNull() || state == null ? "" : "," + policyId.getId() + "," + state);
    }

    Vector getAssistance(String attr)
    {
        Vector pairs = (Vector) m_assistance.get(attr);
        if (pairs == null)
        {
            pairs = new Vector();
            m_assistance.put(attr, pairs);
        }
        return pairs;
    }

    public String getName()
    {
        return m_name;
    }

    public int getTypeAttrDataType(String attr) throws DfException
    {
        Integer dataType = (Integer) m_dataTypes.get(attr);
        if (dataType == null)
        {
            throw new DfException(1, "Attribute " + attr + " is not an attribute of type " + m_name + ".");
        }
        return dataType.intValue();
    }

    public boolean isTypeAttrRepeating(String attr) throws DfException
    {
        getTypeAttrDataType(attr);
        return m_repeating.contains(attr);
    }

    public IDfValidator getTypeValidator(IDfId policyId, String state)
    {
        return new DfValidator(this, policyId, state);
    }
}
