// Stand-in for the repository's client library (see README): an object id; an id of zeros only, or
// an empty one, is the null id.
package com.seldevia.fc.common;

public class DfId extends DfObject implements IDfId
{
    public static final IDfId DF_NULLID = new DfId("0000000000000000");

    private String m_id;

    public DfId(String id)
    {
        m_id = (id == null ? "" : id);
    }

    public String getId()
    {
        return m_id;
    }

    public boolean isNull()
    {
        return m_id.matches("0*");
    }

    public String toString()
    {
        return m_id;
    }
}
