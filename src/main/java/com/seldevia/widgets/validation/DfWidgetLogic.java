/*
 * Binds one attribute of a repository type or object to a GUI widget reached through an
 * IDfAdapter. Initialization reads the attribute's type description and validator, then pushes
 * value assistance, mask, visibility and read-only flags to the adapter; for an object it also
 * pushes the current values in display form. Later, values read back from the adapter are
 * translated from display strings to stored values through a cached map built from map_data_string
 * and map_display_string, and are then either checked by the validator together with
 * dependent-attribute values or written to the object. Dependent values live in m_depAttrTable:
 * initWithObj fills it, and cacheDepAttrValues updates it and triggers refreshValueAssistance when
 * they change. initAdapter must run before either init method, because both call the adapter.
 */
package com.seldevia.widgets.validation;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.IDfValidator;
import com.seldevia.fc.client.IDfValueAssistance;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Class containing business logic for a widget.  This class encapsulates 
 * validation rule and value assistance logic for a Documentum attribute.
 * The widget communicates with this class through an IDfAdapter.
 * The DfWidgetLogic class only cares about a
 * single attribute. To use this class, first call either initWithObj() or
 * initWithType().  At this point the DfWidgetLogic is ready to
 * use.  setValue() and validateValue() are for two different situations: use
 * validateValue() when entry constraints need to be checked before the value is
 * actually set in an object, and use setValue() when the value should be
 * written to the object.  This class also contains a map for value assistance in
 * order to resolve display values.  Most of its functionality is contained in the
 * initWithObj() / initWithType() and the setValue() / validateValue() calls.
 */
public class DfWidgetLogic extends DfObject implements Serializable, IDfWidgetLogic
{

    /**
     * Session supplied by the init methods and used later when the value map needs type
     * descriptions for other attribute keys.
     */
    private IDfSession m_session;

    /**
     * Name of the single attribute this instance handles, used in every validator, object and key
     * call.
     */
    private String m_attr;
    private IDfType m_type;
    /**
     * Policy id, DF_NULLID when none applies; together with m_state it becomes part of the map key
     * built by buildAttrKey.
     */
    private IDfId m_policy;
    private String m_state;

    /**
     * Data type code read from the type in setWidget; it selects the special boolean and time
     * handling in setValues, validateValues and getDisplayValue.
     */
    private int m_dataType;

    /**
     * Object being edited; null after initWithType, which makes setValues return an error message
     * and isObjModifiable return false.
     */
    private IDfPersistentObject m_data = null;


    /**
     * Taken from is_hidden in setWidget; when false, setWidgetWithObj pushes no values to the
     * adapter.
     */
    private boolean m_visible;
    /**
     * Set from read_only in setWidget, then also raised in setWidgetWithObj when the object cannot
     * be modified.
     */
    private boolean m_readOnly;

    private IDfAdapter m_adapter;
    /**
     * Type description of the attribute, read for read_only, is_hidden, is_required, not_null,
     * format_pattern, ignore_immutable and the value map strings.
     */
    private IDfTypedObject m_attrTypeInfo;

    private IDfValidator m_validator;
    /**
     * Names of attributes whose values feed this attribute's value assistance; may be null, in
     * which case dependency caching and lookups are skipped.
     */
    private IDfProperties m_attrDeps;

    /**
     * Maps a dependent attribute name to an IDfList of its current values in stored form; created
     * lazily by getDepAttrTable.
     */
    private Hashtable m_depAttrTable;

    /**
     * Maps an attribute key to a Hashtable of stored value to display value; filled lazily by
     * getValueMapTable and kept for the life of this instance.
     */
    private Hashtable m_gValueMapTable;

    /**
     * Factory for the lists, properties, times and ids this class builds.
     */
    private IDfClientX m_clientX = null;
    
    
    /**
     * The constructor zero-initializes new instances of the DfWidgetLogic.
     * @throws com.seldevia.fc.common.DfException
     */
    public DfWidgetLogic() throws DfException 
    {
        m_data = null;

        m_visible = false;
        m_readOnly = false;
        
        // Created here rather than at init so that every method that builds lists can rely on it
        // once an instance exists.
        m_clientX = new DfClientX();
    }


    /**
     * Property accessor: sets the attribute value associated with this class.  Note
     *       that the attribute is only set if it is neither read only nor hidden
     *       and the underlying object is modifiable.  Display values are
     *       translated into their underlying values before being set.
     * @return  Null unless there is no object, in which case an error message
     *  is returned.
     * @param   values  Array of string values to set as this attribute's new value.
     */
    public String setValues(IDfList values) throws DfException
    {
        int i;
        
        // Without an object there is nothing to write, so a localized message is returned instead
        // of an exception.
        if (m_data == null)
            return DfValUtil.getValResourceString("DM_VAL_E_INVALID_OBJ");

        // When the attribute is read-only or hidden, or the object cannot be modified, nothing is
        // written and null is still returned, so the caller sees the same result as a successful
        // write.
        if (!m_attrTypeInfo.getBoolean("read_only") && !m_attrTypeInfo.getBoolean("is_hidden") &&
            isObjModifiable()) 
        {
            // The key joins the attribute, the type and any policy and state, and selects the
            // display-to-stored map for the translation below.
            String attrKey = buildAttrKey(m_attr);
            if (m_data.isAttrRepeating(m_attr)) 
            {
                // Existing values are cleared first, so an empty input list leaves the repeating
                // attribute with no values.
                m_data.removeAll(m_attr);
                for (i = 0; i < values.getCount(); i++) 
                {
                    m_data.appendString(m_attr, getActualValue(attrKey, values.getString(i)));
                }
            } 
            else 
            {
                // Only the first value is used for a single-valued attribute; an empty list leaves
                // it unchanged.
                if (values.getCount() > 0) 
                {
                    String actualValue = getActualValue(attrKey, values.getString(0));
                    if (m_dataType == IDfValue.DF_BOOLEAN) 
                    {
                        // After translation, "0", "False" and "F" in any case set false and every
                        // other string, including "", sets true; for example, if the map holds "0"
                        // to "No", the input "No" becomes "0" and sets false.
                        if (actualValue.equalsIgnoreCase("0") ||
                                actualValue.equalsIgnoreCase("False") ||
                                actualValue.equalsIgnoreCase("F")) 
                        {
                            m_data.setBoolean(m_attr, false);
                        } 
                        else 
                        {
                            m_data.setBoolean(m_attr, true);
                        }
                    } 
                    else
                    {
                        m_data.setString(m_attr, actualValue);
                    }
                }
            }
        }
        return null;
    }


    /**
     * Property accessor: sets the attribute value associated with this class
     *       from the values currently held by the adapter.
     * @return  Result of setValues().
     */
    public String setValue() throws DfException
    {
        IDfList values;
        // Adapter values are copied in order into a string list so that the list-based setValues
        // does the work.
        int valueCount = m_adapter.getValueCount();

        values = m_clientX.getList();
        values.setElementType(IDfType.DF_STRING);
        for (int i = 0; i < valueCount; i++)
        {
            values.appendString(m_adapter.getValue(i));
        }

        return setValues(values);
    }


    /**
     * Property accessor: validates the values currently held by the adapter
     *       against the attribute rules without setting them.
     * @return  Null if validation passes, otherwise the error message.
     */
    public String validateValue() throws DfException
    {
        IDfList values;
        int valueCount = m_adapter.getValueCount();

        // Builds the same kind of list as setValue, but hands it to validateValues, so the object
        // stays untouched.
        values = m_clientX.getList();
        values.setElementType(IDfType.DF_STRING);
        for (int i = 0; i < valueCount; i++) 
        {
            values.appendString(m_adapter.getValue(i));
        }
        return validateValues(values);
    }


    /**
     * Property accessor: verifies that a potential pending change to this attribute
     *       satisfies the attribute rules, taking the values of dependent
     *       attributes into account.  The attribute is not set.
     * @return  Null if validation passes, otherwise the error message.
     */
    public String validateValues(IDfList values) throws DfException
    {
        IDfProperties depAttrValues;

        String result = null;
        // Dependent values are gathered outside the try, so a failure here propagates as an
        // exception instead of being returned as a message.
        depAttrValues = getDepAttrsValues(m_attrDeps);
        // A null list skips validation entirely and yields null, the same as a pass.
        if (values != null) 
        {
            try 
            {
                // Display strings are translated to stored values before the rules see them.
                IDfList actualValues= getActualValueList(buildAttrKey(m_attr), values);

                // Time values are rewritten by convertToClientTime into year/month/day form before
                // validation.
                if (m_dataType == IDfValue.DF_TIME) 
                {
                    int count = actualValues.getCount();

                    for (int i=0; i < count; i++)
                    {
                        actualValues.setString(i,convertToClientTime(actualValues.getString(i)));
                    }
                } 

                // The validator reports a rule failure by throwing; the catch turns its message
                // into the return value, so rule failures never reach the caller as exceptions.
                m_validator.validateAttrRules(m_attr, actualValues, depAttrValues);


            } 
            catch (DfException ex) 
            {
                result = ex.getMessage();
            }
        }
        return result;
    }


    /**
     * Initializes this instance for an attribute of an existing object and
     *       updates the adapter with the object's current values.
     */
    public void initWithObj(IDfSession session, IDfPersistentObject data, String attr) throws DfException
    {
        IDfList values;
        // A null session is rejected up front because the type description lookup below needs it.
        if (session == null)
            throw new DfException(513, "1");

        m_data = data;
        this.m_session = session;
        m_type = data.getType();
        m_attr = attr;

        // These defaults stand for objects that carry no policy, so the keys and the type
        // description are then policy-free.
        m_policy = DfId.DF_NULLID;
        m_state = "";

        // Only sys objects can carry a policy, and the state name is read only when the policy id
        // is non-null.
        if (m_data instanceof DfSysObject) 
        {
            m_policy = ((IDfSysObject)m_data).getPolicyId();
            if (m_policy.isNull()) 
            { 
                m_state = "";
            }
            else
            { 
                m_state = ((IDfSysObject)m_data).getCurrentStateName();
            }
        }

        // The description is specific to the policy and state, so the flags and the map may differ
        // from state to state.
        m_attrTypeInfo = this.m_session.getTypeDescription(m_type.getName(), m_attr, m_policy, m_state);

        // Get the validator
        m_validator = m_data.getValidator();

        // Get the dependencies then the values they depend on so they can
        //       be given to the server to validate properly later
        m_attrDeps = m_validator.getValueAssistanceDependencies(m_attr);

        // Cache dependent values for future use and for resolving dependent
        //       attributes when validating the value
        if (m_attrDeps != null) 
        {
            // Each dependency's current values are snapshot from the object into the table, so
            // later validation can proceed before the user changes any of them.
            IDfList depAttrs = m_attrDeps.getProperties();
            Hashtable depAttrTable = getDepAttrTable();

            for (int i = 0; i < m_attrDeps.getCount(); i++) 
            {
                String depAttr = depAttrs.getString(i);
                values = m_clientX.getList();
                values.setElementType(IDfType.DF_STRING);

                // r_object_id is read through getId; other attributes are read as strings, with
                // repeating ones contributing all values in order.
                if (!depAttr.equalsIgnoreCase("r_object_id")) 
                {
                    if (m_data.isAttrRepeating(depAttr)) 
                    {
                        int valueCount = m_data.getValueCount(depAttr);
                        for (int j = 0; j < valueCount; j++)
                        {
                            values.appendString(m_data.getRepeatingValue(depAttr, j).asString());
                        }
                    } 
                    else 
                    {
                        values.appendString(m_data.getValue(depAttr).asString());
                    }
                } 
                else 
                {
                    values.appendString(m_data.getId(depAttr).toString());
                }


                // Replaces any earlier entry of the same name, so repeated initialization keeps
                // only the latest snapshot.
                depAttrTable.put(depAttr, values);
            }
        }
        // Must come after the type description and validator are set, since setWidget reads both.
        setWidgetWithObj();
    }


    /**
     * Initializes this instance for an attribute of a type, optionally within
     *       a policy and state, without an object.
     */
    public void initWithType(IDfSession session, String atype, String attr, IDfId policyId, String state) throws DfException
    {
        if (session == null) 
            throw new DfException(513, "1");
        // Clearing the object makes setValues refuse to write and keeps setWidgetWithObj out of
        // this path.
        m_data = null;
        m_session = session;
        m_type = m_session.getType(atype);
        m_attr = attr;
        // Nulls are normalized for key building, while getTypeDescription and getTypeValidator
        // below receive the arguments as given.
        m_policy = (policyId == null ? DfId.DF_NULLID : policyId);
        m_state = (state == null ? "" : state);
        m_attrTypeInfo = m_session.getTypeDescription(atype, attr, policyId, state);
        m_validator = m_type.getTypeValidator(policyId, state);
        m_attrDeps = m_validator.getValueAssistanceDependencies(m_attr);
        // The dependency table is not filled here, so refreshValueAssistance returns early until
        // cacheDepAttrValues stores a value.
        setWidget();
    }


    /**
     * Used to inform the GUI item on which adapter it should work with.
     */
    public void initAdapter(Object adapter)
    {
        // The cast throws ClassCastException if the argument does not implement IDfAdapter.
        m_adapter = (IDfAdapter)adapter;
    }


    /**
     * Processes dependancies on a running basis.
     */
    public void cacheDepAttrValues(String attrSpec, String values) throws DfException
    {
        String attr;
        int index;
        IDfList valuesList, oldList;
        Hashtable depAttrTable;
        String attrKey;

        // Null arguments throw; an empty values string is accepted and means a blank value.
        if (attrSpec == null || values == null)
            throw new DfException(513, "1");

        // Text before the first comma is used as the attribute name.
        index = attrSpec.indexOf(",");
        // For example, "status,mytype" yields "status", and a spec without a comma is used whole.
        attr = attrSpec;
        if (index >= 0) 
        {
            attr = attrSpec.substring(0, index);
        }

        // Changes to attributes that this one does not depend on are ignored.
        if (m_attrDeps != null && m_attrDeps.containsProperty(attr)) 
        {
            // Values arrive tab-separated; StringTokenizer drops empty tokens, so "" would give an
            // empty list, which the next step corrects to one blank entry.
            valuesList = parseList(values, "\t");
            if (values.equalsIgnoreCase(""))
                valuesList.appendString("");
            // The key uses this widget's type and policy even though the attribute named is a
            // different one.
            attrKey = buildAttrKey(attr);
            depAttrTable = getDepAttrTable();
            oldList = (IDfList)depAttrTable.get(attr);
            // Translation to stored values happens before the comparison, so the cached list and
            // the new list are in the same form.
            valuesList = getActualValueList(attrKey, valuesList);

            // Value assistance is refetched only when the list is new or differs element by
            // element, which avoids a validator call on unchanged input.
            if (oldList == null || !isStrListEqual(oldList, valuesList)) 
            {
                depAttrTable.put(attr, valuesList);
                refreshValueAssistance();
            }
        }
    }


    private String buildAttrKey(String attr) throws DfException
    {
        // For example, attribute "status" on type "mytype" gives "status,mytype" without a policy
        // and "status,mytype,P,Draft" with policy id P in state Draft; getValueMapTable splits on
        // these commas.
        return attr + "," + m_type.getName() + (m_policy.isNull() ? "" : ("," + m_policy.getId() + "," + m_state));
    }


    /**
     * Used to tell the attribute to get new value assistance.
     */
    public void refreshValueAssistance() throws DfException
    {
        IDfProperties deps;
        IDfValueAssistance va;
        // Returns early when no dependency values are cached, such as after initWithType before
        // any cacheDepAttrValues call.
        if (m_depAttrTable == null || m_depAttrTable.isEmpty()) 
        {
            return;
        }
    
        if (m_validator.hasValueAssistance(m_attr)) 
        {
            // Assistance is requested with the current dependent values; a null result leaves the
            // adapter's list as it was, and no blank entry is added here, unlike setWidget.
            deps =getDepAttrsValues(m_attrDeps);
            va = m_validator.getValueAssistance(m_attr, deps);
            if (va != null) 
            {
                m_adapter.setValueAssistance(va.getDisplayValues());
            }
        }
    }


    /**
     * Property accessor. Translate a display value into the underlying value.
     */
    public String getActualValue(String val) throws DfException
    {
        // Passes the bare attribute name; the private overload notices the missing comma and
        // builds the full key itself.
        String result = val;
        if (m_attr != null) 
        {
            result = getActualValue(m_attr, val);
        }
        return result;
    }


    /**
     * Function called during garbage collection
     */
    protected void finalize() 
    {
        m_adapter = null;
    }


    private void traceWL(String message)
    {
        FileWriter fw = null;

        try 
        {
            fw = new FileWriter("d:\\tracefiles\\wltrace.txt", true);
            fw.write(message + "\n");
            fw.close();
        } 
        catch(IOException ioe)
        {
            if (fw != null) 
            {
                try 
                {
                    fw.close();
                } 
                catch(IOException e) 
                {
                }
            }
        }

    }

    /**
     * Property accessor. Translate an underlying value into the display value.
     */
    public String getDisplayValue(String val) throws DfException
    {
        Hashtable theMap;
        String result;
        String tmpval;

        result = val;
        if (m_attr != null) 
        {
            theMap = getValueMapTable(buildAttrKey(m_attr));
            tmpval = val;

            // Time values are rewritten into the mm/dd/yyyy hh:mi:ss pattern before the map
            // lookup.
            if (m_dataType == IDfValue.DF_TIME) 
            {
                tmpval = convertToServerTime(val);
            }

            // "T" in any case becomes "1" and every other string becomes "0"; for example, "T"
            // with a map entry "1" to "Yes" yields "Yes".
            if (m_dataType == IDfValue.DF_BOOLEAN) 
            {

                if (tmpval.equalsIgnoreCase("T")) 
                {
                    tmpval = "1";
                } 
                else 
                {
                    tmpval = "0";
                }
            }

            result = (String) theMap.get(tmpval);
            // With no mapping, the original input is returned, not the converted form.
            if (result == null) 
            {
                result = val;
            }
        }
        return result;
    }


    private String convertToClientTime(String inTime)
    {
        IDfTime tmpTime;
        String outTime;
        String format = "mm/dd/yyyy hh:mi:ss";
        Integer year_, month_, day_, hour_, minute_, second_;

        // "nulldate" in any case and the empty string pass through unchanged.
        if (inTime.equalsIgnoreCase("nulldate") || inTime.equals(""))
        {
            outTime = inTime;
        }
        else 
        {

            // The input is parsed with the mm/dd/yyyy hh:mi:ss pattern.
            tmpTime = m_clientX.getTime(inTime, format);

            year_ = new Integer(tmpTime.getYear());
            month_ = new Integer(tmpTime.getMonth());
            day_ = new Integer(tmpTime.getDay());

            hour_ = new Integer(tmpTime.getHour());
            minute_ = new Integer(tmpTime.getMinutes());
            second_ = new Integer(tmpTime.getSeconds());

            outTime = tmpTime.asString("DEFAULT");
            // When year, month and day are all non-zero the result is rebuilt without zero
            // padding; for example, hour 9, minute 5 and second 0 give "9:5:0". Otherwise the
            // DEFAULT form from asString is kept.
            if ((year_.intValue() != 0) && (month_.intValue() != 0) && (day_.intValue() != 0)) 
            {

                outTime = year_.toString() + "/" + month_.toString() + "/" + day_.toString() + " " + hour_.toString() + ":" + minute_.toString() + ":" + second_.toString();
            }
        }


        return outTime;
    }

    private String convertToServerTime(String inTime)
    {
        IDfTime tmpTime;
        String outTime;
        String format = "mm/dd/yyyy hh:mi:ss";

        if (inTime.equalsIgnoreCase("nulldate") || inTime.equals("")) 
        {
            outTime = inTime;
        } 
        else
        {

            // The input is parsed with an empty pattern and then formatted into the fixed pattern
            // above.
            tmpTime = m_clientX.getTime(inTime,"");

            outTime = tmpTime.asString(format);

        }
        return outTime;
    }


    /**
     * Property accessor. Translate a display value into the underlying value.
     */
    private String getActualValue(String attrKey, String val) throws DfException
    {
        String result = val;
        Hashtable theMap = null;
        String key;
        key = attrKey;
        // Accepts either a bare attribute name or a full key; only a string without a comma gets
        // the type and policy added.
        if (key.indexOf(",") < 0) 
        {
            key = buildAttrKey(attrKey);
        }
        theMap = getValueMapTable(key);
        // The map goes from stored to display, so contains checks the display side first, and the
        // loop then finds a stored key with that display value; if several share it, the first one
        // Hashtable enumeration yields wins. Unmatched strings, such as values already in stored
        // form, pass through unchanged, and matching is case-sensitive.
        if (theMap.contains(val)) 
        {
            Enumeration enums = theMap.keys();
            while (enums.hasMoreElements())
            {
                String valKey = (String) enums.nextElement();
                if (((String)theMap.get(valKey)).equals(val)) 
                {
                    result = valKey;
                    break;
                }
            }
        }
        return result;
    }

    private IDfList getActualValueList(String attrKey, IDfList vl)
            throws DfException 
    {
        // Translates each element, keeping both count and order.
        IDfList result = m_clientX.getList();
        result.setElementType(IDfType.DF_STRING);
        int count = vl.getCount();
        for (int i = 0; i < count; i++)
        {
            result.appendString(getActualValue(attrKey, vl.getString(i)));
        }
        return result;
    }


    private Hashtable getGlobalValueMapTable()
    {
        if (m_gValueMapTable == null)
        {
            m_gValueMapTable = new Hashtable();
        }
        return m_gValueMapTable;
    }


    private Hashtable getValueMapTable(String key) throws DfException
    {
        // A map is built once per key and reused after that; it is never refreshed while this
        // instance lives.
        Hashtable result = (Hashtable) getGlobalValueMapTable().get(key);
        if (result == null)
        {
            result = new Hashtable();
            // A key splits into two parts (attribute, type) or four (attribute, type, policy,
            // state); three parts take the policy-free branch, and any other count throws. Empty
            // tokens are dropped, so a policy key with an empty state has three parts.
            IDfList parsed = parseList(key, ",");
            int count = parsed.getCount();
            IDfTypedObject info = null;
            if (count >= 2 && count < 4)
            {
                // The cached description is reused when the key names this widget's own attribute
                // and type, which saves a session call.
                if (parsed.getString(1).equals(m_type.getName()) &&
                        parsed.getString(0).equals(m_attr))
                {
                    info = m_attrTypeInfo;
                }
                else
                {
                    info =m_session.getTypeDescription(parsed.getString(1), parsed.getString(0), DfId.DF_NULLID, "");
                }
            }
            else if (count == 4)
            {
                if (parsed.getString(1).equals(m_type.getName()) &&
                        parsed.getString(0).equals(m_attr) &&
                        parsed.getString(2).equals(m_policy.getId()) &&
                        parsed.getString(3).equals(m_state))
                {
                    info = m_attrTypeInfo;
                }
                else
                {
                    info =m_session.getTypeDescription(parsed.getString(1), parsed.getString(0),
                            m_clientX.getId(parsed.getString(2)), parsed.getString(3));
                }
            }
            else
            {
                throw new DfException(513, "Invalid attr key in widget logic");
            }
            // The i-th map_data_string is paired with the i-th map_display_string; a repeated
            // stored value keeps its last display string.
            int valueCount = info.getValueCount("map_data_string");
            for (int i = 0; i < valueCount; i++)
            {
                result.put(info.getRepeatingString("map_data_string", i),
                        info.getRepeatingString("map_display_string", i));
            }
            getGlobalValueMapTable().put(key, result);
        }
        return result;
    }


    private IDfProperties getDepAttrsValues(IDfProperties deps) throws DfException 
    {
        // Null dependencies give null, which is then passed on to the validator.
        if (deps == null) 
            return null;
        IDfList names = deps.getProperties();
        int count = names.getCount();
        IDfProperties result = m_clientX.getProperties();
        for (int i = 0; i < count; i++)
        {
            String name= names.getString(i);
            // Uncached dependencies get a placeholder list: one "" for a single-valued attribute
            // and an empty list for a repeating one.
            IDfList vl= (IDfList) getDepAttrTable().get(name);
            if (vl != null)
            {
                result.putList(name, vl);
            }
            else
            {
                boolean repeat = m_type.isTypeAttrRepeating(name);
                IDfList nl = m_clientX.getList();
                nl.setElementType(IDfType.DF_STRING);
                if (!repeat) nl.insertString(0, "");
                result.putList(name, nl);

            }
        }
        return result;
    }


    private IDfList parseList(String s, String delim) throws DfException 
    {
        // Consecutive delimiters collapse and empty tokens are dropped, so "a,,b" gives [a, b] and
        // "" gives an empty list.
        StringTokenizer st = new StringTokenizer(s, delim);
        IDfList result = m_clientX.getList();
        result.setElementType(IDfType.DF_STRING);
        while (st.hasMoreTokens())
        {
            result.appendString(st.nextToken());
        }
        return result;
    }


    private Hashtable getDepAttrTable()
    {
        // Created lazily, so a null field means that nothing has been cached yet.
        if (m_depAttrTable == null) 
        {
            m_depAttrTable = new Hashtable();
        }
        return m_depAttrTable;
    }


    private boolean isObjModifiable() throws DfException 
    {
        // Without an object nothing is modifiable; objects that are not sys objects are always
        // treated as modifiable.
        if (m_data == null)
            return false;
    
        boolean modifiable = false;
        if (m_data instanceof DfSysObject) 
        {
            IDfSysObject sysObj = (IDfSysObject)m_data;
            int permit = sysObj.getPermit();

        
            // A permit below 5 never allows a change; an immutable object passes only when the
            // type description sets ignore_immutable, and a frozen object never passes.
            if (permit < 5) {
                // permit too low to modify the object
            } 
            else if (!sysObj.isImmutable() ||
                     m_attrTypeInfo.getBoolean("ignore_immutable")) 
            {
                if (!sysObj.isFrozen()) 
                {
                    String lockOwner = sysObj.getLockOwner();
                    // An unlocked object needs a permit above 5, while an object locked by the
                    // session's login user passes at any permit from 5 up; for example, permit 5
                    // unlocked gives false and permit 5 locked by the current user gives true.
                    if ((lockOwner.equals("") && permit > 5) ||
                            lockOwner.equals(sysObj.getSession().getLoginUserName())) 
                    {
                        modifiable = true;
                    }
                }
            }
        } 
        else 
        {
            modifiable = true;
        }
        return modifiable;
    }


    private void setWidgetWithObj() throws DfException 
    {
        // Requires an object, so this path is reached only through initWithObj.
        if (m_data == null) 
        {
            throw new DfException(1536, DfValUtil.getValResourceString("DM_VAL_E_OBJ_REQUIRED"));
        }
    
        // setWidget sets m_readOnly from the type first; the next line can only raise it, so the
        // adapter's later read-only setting overrides the one that setWidget pushed.
        setWidget();
        m_readOnly = m_readOnly || !isObjModifiable();

        // Values are pushed only for visible attributes, converted from stored to display form,
        // one entry per repeating value.
        if (m_visible) 
        {
            IDfList values = m_clientX.getList();
            values.setElementType(IDfType.DF_STRING);
            String strVal = null;
            if (m_data.isAttrRepeating(m_attr)) 
            {
                int valueCount = m_data.getValueCount(m_attr);
                for (int i = 0; i < valueCount; i++)
                {
                    strVal = getDisplayValue(m_data.getRepeatingValue(m_attr, i).asString());
                    values.appendString(strVal);
                }
            } 
            else 
            {
                values.appendString(getDisplayValue(m_data.getValue(m_attr).asString()));
            }
            m_adapter.setValue(values);
        }
        
        m_adapter.setReadOnly(m_readOnly);
    
    }


    private void setWidget() throws DfException 
    {
        // Requires a type because the data type and the repeating flag come from it.
        if (m_type == null) 
        {
            throw new DfException(1536, DfValUtil.getValResourceString("DM_VAL_E_TYPE_REQUIRED"));
        }
    
        String mask;
        // Read before the branches below, since both the blank-entry rule and the boolean fallback
        // depend on it.
        m_dataType = m_type.getTypeAttrDataType(m_attr);

        if (m_validator.hasValueAssistance(m_attr)) 
        {
            IDfList values;
        
            // Fetched without dependent values; the display values are copied into a new list so
            // that a blank entry can be prepended.
            IDfValueAssistance va = m_validator.getValueAssistance(m_attr, null);
            values = va.getDisplayValues();
        
            IDfList valueList = m_clientX.getList();
            valueList.insertAll(0, values);

            // A blank first choice is offered only when the attribute is optional: always for
            // repeating attributes, but for single-valued ones only when they are string or time,
            // so an optional integer gets no blank.
            boolean bRequired = (m_attrTypeInfo.getBoolean("is_required") || m_attrTypeInfo.getBoolean("not_null"));
            if (m_type.isTypeAttrRepeating(m_attr))
            {
                if (!bRequired) valueList.insertString(0, "");
            }
            else
            {
                if (!bRequired && (m_dataType == IDfValue.DF_STRING || m_dataType == IDfValue.DF_TIME))
                {
                    valueList.insertString(0, "");
                }
            }

            m_adapter.setValueAssistance(valueList);
        }
        else if (m_dataType == IDfValue.DF_BOOLEAN)
        {
            // Without value assistance, a boolean gets two choices, true first: the default "True"
            // and "False", or the display strings mapped from "1" and "0" when the map has
            // entries.
            IDfList values = m_clientX.getList();

            if (m_attr != null)
            {
                Hashtable map = getValueMapTable(buildAttrKey(m_attr));
                if (map.isEmpty()) 
                {
                    values.appendString("True");
                    values.appendString("False");
                } 
                else 
                {
                    values.appendString((String) map.get("1"));
                    values.appendString((String) map.get("0"));
                }
            }

            m_adapter.setValueAssistance(values);
        }

        mask = m_attrTypeInfo.getString("format_pattern");
        m_visible =    !m_attrTypeInfo.getBoolean("is_hidden");
        m_readOnly = m_attrTypeInfo.getBoolean("read_only");

        // A null or empty format pattern is sent as "", so the adapter never receives null.
        if (mask == null || mask.length() == 0) 
        {
            m_adapter.setMask("");
        } 
        else 
        {
            m_adapter.setMask(mask);
        }
        
        m_adapter.setVisible(m_visible);
        m_adapter.setReadOnly(m_readOnly);

    }


    /**
    * Compare two <code>IDfList</code> object for equality. Two <code>IDfList</code> object
    * are equal if they both hold strings as well as the same number
    * of elements and the same exact contents in the same exact order.
    * 
    * @param list1 - input IDfList object
    * @param list2 - input IDfList object
    */
    private static boolean isStrListEqual(IDfList list1, IDfList list2) throws DfException
    {
        // Returns false when either list is null or not string-typed, or when the counts differ;
        // elements are compared case-sensitively in order.
        boolean equal = false;
        if (list1 != null && list2 != null)
        {
            if (list1.getElementType() == IDfType.DF_STRING && list2.getElementType() == IDfType.DF_STRING)
            {
                if (list1.getCount() == list2.getCount())
                {
                    int length = list1.getCount();
                    equal = true;
                    for (int i = 0 ; i < length ; i++)
                    {
                        if (!list1.getString(i).equals(list2.getString(i)))
                        {
                            equal = false;
                            break;
                        }
                    }
                }
            }
        }
        return equal;
    }
    
}
