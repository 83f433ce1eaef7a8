// Stand-in for the repository's client library (see README): a document-like object with
// permissions, a lock and a lifecycle.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfSysObject extends IDfPersistentObject
{
    public IDfId getPolicyId() throws DfException;

    public String getCurrentStateName() throws DfException;

    public int getPermit() throws DfException;

    public boolean isImmutable() throws DfException;

    public boolean isFrozen() throws DfException;

    public String getLockOwner() throws DfException;

    public IDfSession getSession();
}
