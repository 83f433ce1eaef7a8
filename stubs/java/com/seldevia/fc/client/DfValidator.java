// Stand-in for the repository's client library (see README): the value assistance and rules of the
// attributes of a type, under a lifecycle policy and state (none when null).
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.DfProperties;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;

import java.util.Vector;

public class DfValidator extends DfObject implements IDfValidator
{
    private DfType m_type;
    private IDfId m_policyId;
    private String m_state;

    DfValidator(DfType type, IDfId policyId, String state)
    {
        m_type = type;
        m_policyId = policyId;
        m_state = state;
    }

    public boolean hasValueAssistance(String attr)
    {
        return !m_type.getAssistance(attr).isEmpty();
    }

    /**
     * Null when the attribute has no value assistance; without dependency values every pair,
     * else the pairs offered always and those whose dependency holds the given value.
     */
    public DfValueAssistance getValueAssistance(String attr, IDfProperties depValues)
    {
        Vector pairs = m_type.getAssistance(attr);
        if (pairs.isEmpty())
        {
            return null;
        }
        DfValueAssistance va = new DfValueAssistance();
        for (int i = 0; i < pairs.size(); i++)
        {
            String[] pair = (String[]) pairs.elementAt(i);
            if (pair[2] == null || depValues == null || holds(depValues.getList(pair[2]), pair[3]))
            {
                va.add(pair[0], pair[1]);
            }
        }
        return va;
    }

    /**
     * The attributes whose values select this attribute's value assistance; null when none.
     */
    public IDfProperties getValueAssistanceDependencies(String attr)
    {
        IDfProperties deps = new DfProperties();
        Vector pairs = m_type.getAssistance(attr);
        for (int i = 0; i < pairs.size(); i++)
        {
            String depAttr = ((String[]) pairs.elementAt(i))[2];
            if (depAttr != null && !deps.containsProperty(depAttr))
            {
                deps.putList(depAttr, new DfList());
            }
        }
        return (deps.getCount() == 0 ? null : deps);
    }

    /**
     * Throws when a required or not-null attribute gets no non-empty value, or when a value lies
     * outside the value assistance that the dependency values select.
     */
    public void validateAttrRules(String attr, IDfList values, IDfProperties depValues) throws DfException
    {
        IDfTypedObject info = m_type.getDescription(attr, m_policyId, m_state);
        DfValueAssistance va = getValueAssistance(attr, depValues);
        boolean filled = false;
        for (int i = 0; i < values.getCount(); i++)
        {
            String value = values.getString(i);
            if (value.length() > 0)
            {
                filled = true;
                if (va != null && !holds(va.getActualValues(), value))
                {
                    throw new DfException(1, "'" + value + "' is not a valid value for " + attr + ".");
                }
            }
        }
        if (!filled && (info.getBoolean("is_required") || info.getBoolean("not_null")))
        {
            throw new DfException(1, "A value is required for " + attr + ".");
        }
    }

    private static boolean holds(IDfList list, String value)
    {
        for (int i = 0; list != null && i < list.getCount(); i++)
        {
            if (list.getString(i).equals(value))
            {
                return true;
            }
        }
        return false;
    }
}
