// Stand-in for the repository's client library (see README): an object id.
package com.seldevia.fc.common;

public interface IDfId
{
    public String getId();

    public boolean isNull();
}
