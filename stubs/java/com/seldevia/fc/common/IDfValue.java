// Stand-in for the repository's client library (see README): the data types, and a value as text.
package com.seldevia.fc.common;

public interface IDfValue
{
    public static final int DF_BOOLEAN = 0;
    public static final int DF_STRING = 1;
    public static final int DF_TIME = 2;

    public String asString();
}
