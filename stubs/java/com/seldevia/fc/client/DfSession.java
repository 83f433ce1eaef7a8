// Stand-in for the repository's client library (see README): a session with an in-memory
// repository of types, logged in as one user. newType is setup for the tests and the example.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfId;

import java.util.Hashtable;

public class DfSession extends DfObject implements IDfSession
{
    private String m_userName;
    private Hashtable m_types = new Hashtable();

    public DfSession(String userName)
    {
        m_userName = userName;
    }

    public DfType newType(String name)
    {
        DfType type = new DfType(name);
        m_types.put(name, type);
        return type;
    }

    public String getLoginUserName()
    {
        return m_userName;
    }

    public IDfType getType(String name) throws DfException
    {
        IDfType type = (IDfType) m_types.get(name);
        if (type == null)
        {
            throw new DfException(1, "Type " + name + " does not exist.");
        }
        return type;
    }

    public IDfTypedObject getTypeDescription(String type, String attr, IDfId policyId, String state) throws DfException
    {
        return ((DfType) getType(type)).getDescription(attr, policyId, state);
    }
}
