// Stand-in for the repository's client library (see README): a value as it is stored, booleans as
// "T" or "F".
package com.seldevia.fc.common;

public class DfValue extends DfObject implements IDfValue
{
    private String m_text;

    public DfValue(String text)
    {
        m_text = text;
    }

    public String asString()
    {
        return m_text;
    }
}
