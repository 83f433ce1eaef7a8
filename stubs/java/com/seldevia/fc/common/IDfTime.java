// Stand-in for the repository's client library (see README): a date and time.
package com.seldevia.fc.common;

public interface IDfTime
{
    public int getYear();

    public int getMonth();

    public int getDay();

    public int getHour();

    public int getMinutes();

    public int getSeconds();

    public String asString(String pattern);
}
