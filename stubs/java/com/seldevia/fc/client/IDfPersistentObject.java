// Stand-in for the repository's client library (see README): an object of a repository type.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfPersistentObject extends IDfTypedObject
{
    public IDfType getType() throws DfException;

    public IDfValidator getValidator() throws DfException;
}
