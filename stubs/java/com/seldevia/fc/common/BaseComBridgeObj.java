// Stand-in for the repository's client library (see README): holds the handle (comImp) of the
// native item that an object is bridged to.
package com.seldevia.fc.common;

public class BaseComBridgeObj extends DfObject
{
    private int m_comImp;

    public void setComImp(int comImp)
    {
        m_comImp = comImp;
    }

    public int getComImp()
    {
        return m_comImp;
    }
}
