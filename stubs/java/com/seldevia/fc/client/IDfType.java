// Stand-in for the repository's client library (see README): a repository type.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfValue;

public interface IDfType
{
    public static final int DF_STRING = IDfValue.DF_STRING;

    public String getName();

    public int getTypeAttrDataType(String attr) throws DfException;

    public boolean isTypeAttrRepeating(String attr) throws DfException;

    public IDfValidator getTypeValidator(IDfId policyId, String state) throws DfException;
}
