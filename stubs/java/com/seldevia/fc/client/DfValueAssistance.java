// Stand-in for the repository's client library (see README): the values offered for an attribute,
// as parallel lists of stored values and display strings.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfList;

public class DfValueAssistance extends DfObject implements IDfValueAssistance
{
    private IDfList m_actualValues = new DfList();
    private IDfList m_displayValues = new DfList();

    DfValueAssistance()
    {
        m_actualValues.setElementType(IDfType.DF_STRING);
        m_displayValues.setElementType(IDfType.DF_STRING);
    }

    void add(String actualValue, String displayValue)
    {
        m_actualValues.appendString(actualValue);
        m_displayValues.appendString(displayValue);
    }

    IDfList getActualValues()
    {
        return m_actualValues;
    }

    public IDfList getDisplayValues()
    {
        return m_displayValues;
    }
}
