// Stand-in for the repository's client library (see README): lists of strings under names, the
// names kept in the order they were first put.
package com.seldevia.fc.common;

import java.util.Hashtable;

public class DfProperties extends DfObject implements IDfProperties
{
    private Hashtable m_lists = new Hashtable();
    private IDfList m_names = new DfList();

    public DfProperties()
    {
        m_names.setElementType(IDfValue.DF_STRING);
    }

    public IDfList getProperties()
    {
        IDfList names = new DfList();
        names.setElementType(IDfValue.DF_STRING);
        names.insertAll(0, m_names);
        return names;
    }

    public int getCount()
    {
        return m_names.getCount();
    }

    public boolean containsProperty(String name)
    {
        return m_lists.containsKey(name);
    }

    public void putList(String name, IDfList list)
    {
        if (!containsProperty(name))
        {
            m_names.appendString(name);
        }
        m_lists.put(name, list);
    }

    public IDfList getList(String name)
    {
        return (IDfList) m_lists.get(name);
    }
}
