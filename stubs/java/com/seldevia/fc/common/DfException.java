// Stand-in for the repository's client library (see README): an error of the repository, with the
// message that the widget logic hands on.
package com.seldevia.fc.common;

public class DfException extends Exception
{
    private int m_code;

    public DfException(int code, String message)
    {
        super(message);
        m_code = code;
    }
}
