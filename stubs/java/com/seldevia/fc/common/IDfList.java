// Stand-in for the repository's client library (see README): a list of strings with an element
// type.
package com.seldevia.fc.common;

public interface IDfList
{
    public void setElementType(int type);

    public int getElementType();

    public int getCount();

    public String getString(int index);

    public void setString(int index, String value);

    public void appendString(String value);

    public void insertString(int index, String value);

    public void insertAll(int index, IDfList list);
}
