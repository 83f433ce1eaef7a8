// Stand-in for the repository's client library (see README): lists of strings under names.
package com.seldevia.fc.common;

public interface IDfProperties
{
    public IDfList getProperties();

    public int getCount();

    public boolean containsProperty(String name);

    public void putList(String name, IDfList list);

    public IDfList getList(String name);
}
