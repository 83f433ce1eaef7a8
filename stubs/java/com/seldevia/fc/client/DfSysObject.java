// Stand-in for the repository's client library (see README): a document-like object kept in
// memory, with the session's permit on it, its lock owner, its immutable and frozen flags, and the
// lifecycle policy and state whose rules it follows. The set methods are setup for the tests and
// the example.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;

public class DfSysObject extends DfPersistentObject implements IDfSysObject
{
    private IDfSession m_session;
    private IDfId m_policyId = DfId.DF_NULLID;
    private String m_stateName = "";
    private int m_permit = 7;
    private String m_lockOwner = "";
    private boolean m_immutable = false;
    private boolean m_frozen = false;

    public DfSysObject(IDfSession session, IDfType type)
    {
        super(type);
        m_session = session;
    }

    public void setPolicy(IDfId policyId, String stateName)
    {
        m_policyId = policyId;
        m_stateName = stateName;
    }

    public void setPermit(int permit)
    {
        m_permit = permit;
    }

    public void setLockOwner(String lockOwner)
    {
        m_lockOwner = lockOwner;
    }

    public void setFlags(boolean immutable, boolean frozen)
    {
        m_immutable = immutable;
        m_frozen = frozen;
    }

    public IDfValidator getValidator() throws DfException
    {
        return getType().getTypeValidator(m_policyId, m_stateName);
    }

    public IDfId getPolicyId()
    {
        return m_policyId;
    }

    public String getCurrentStateName()
    {
        return m_stateName;
    }

    public int getPermit()
    {
        return m_permit;
    }

    public boolean isImmutable()
    {
        return m_immutable;
    }

    public boolean isFrozen()
    {
        return m_frozen;
    }

    public String getLockOwner()
    {
        return m_lockOwner;
    }

    public IDfSession getSession()
    {
        return m_session;
    }
}
