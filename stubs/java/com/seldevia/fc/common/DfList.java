// Stand-in for the repository's client library (see README): a list of strings with an element
// type.
package com.seldevia.fc.common;

import java.util.Vector;

public class DfList extends DfObject implements IDfList
{
    private Vector m_items = new Vector();
    private int m_elementType;

    public void setElementType(int type)
    {
        m_elementType = type;
    }

    public int getElementType()
    {
        return m_elementType;
    }

    public int getCount()
    {
        return m_items.size();
    }

    public String getString(int index)
    {
        return (String) m_items.elementAt(index);
    }

    public void setString(int index, String value)
    {
        m_items.setElementAt(value, index);
    }

    public void appendString(String value)
    {
        m_items.addElement(value);
    }

    public void insertString(int index, String value)
    {
        m_items.insertElementAt(value, index);
    }

    public void insertAll(int index, IDfList list)
    {
        for (int i = 0; i < list.getCount(); i++)
        {
            m_items.insertElementAt(list.getString(i), index + i);
        }
    }
}
