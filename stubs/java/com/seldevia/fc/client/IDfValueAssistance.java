// Stand-in for the repository's client library (see README): the values offered for an attribute.
package com.seldevia.fc.client;

import com.seldevia.fc.common.IDfList;

public interface IDfValueAssistance
{
    public IDfList getDisplayValues();
}
