// Stand-in for the repository's client library (see README): a session with the repository.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfSession
{
    public String getLoginUserName() throws DfException;

    public IDfType getType(String name) throws DfException;

    public IDfTypedObject getTypeDescription(String type, String attr, IDfId policyId, String state) throws DfException;
}
