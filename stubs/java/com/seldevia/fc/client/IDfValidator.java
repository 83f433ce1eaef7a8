// Stand-in for the repository's client library (see README): the value assistance and rules of the
// attributes of a type.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;

public interface IDfValidator
{
    public boolean hasValueAssistance(String attr) throws DfException;

    public IDfValueAssistance getValueAssistance(String attr, IDfProperties depValues) throws DfException;

    public IDfProperties getValueAssistanceDependencies(String attr) throws DfException;

    public void validateAttrRules(String attr, IDfList values, IDfProperties depValues) throws DfException;
}
