// Stand-in for the repository's client library (see README): an object whose attributes hold
// single or repeating values.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfValue;

public interface IDfTypedObject
{
    public boolean getBoolean(String attr) throws DfException;

    public String getString(String attr) throws DfException;

    public IDfId getId(String attr) throws DfException;

    public IDfValue getValue(String attr) throws DfException;

    public int getValueCount(String attr) throws DfException;

    public String getRepeatingString(String attr, int index) throws DfException;

    public IDfValue getRepeatingValue(String attr, int index) throws DfException;

    public boolean isAttrRepeating(String attr) throws DfException;

    public void setString(String attr, String value) throws DfException;

    public void setBoolean(String attr, boolean value) throws DfException;

    public void appendString(String attr, String value) throws DfException;

    public void removeAll(String attr) throws DfException;
}
