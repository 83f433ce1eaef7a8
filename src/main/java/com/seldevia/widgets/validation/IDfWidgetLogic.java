package com.seldevia.widgets.validation;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

/**
 * Call initAdapter first, then initWithObj or initWithType, before any other method. The attribute
 * key for value lookup is built from the attribute, type, policy and state given at init.
 * cacheDepAttrValues takes tab-separated display values and uses the text of attrSpec before its
 * first comma as the attribute name. setValues without an object returns a message instead of
 * throwing.
 */
public interface IDfWidgetLogic 
{
    /**
     * Sets the attribute value associated with this class from the given
     *       values, if the attribute and the underlying object are editable.
     * @return  Null on success, otherwise an error message.
     */
    public String setValues(IDfList values) throws DfException ;


    /**
     * Sets the attribute value associated with this class from the values
     *       held by the adapter.
     * @return  Null on success, otherwise an error message.
     */
    public String setValue() throws DfException ;


    /**
     * Verifies that the values held by the adapter satisfy the attribute
     *       rules, without setting them.
     * @return  Null if validation passes, otherwise an error message.
     */
    public String validateValue() throws DfException ;


    /**
     * Verifies that the given values satisfy the attribute rules, without
     *       setting them.
     * @return  Null if validation passes, otherwise an error message.
     */
    public String validateValues(IDfList values) throws DfException ;


    /**
     * Processes dependancies on a running basis.
     */
    public void cacheDepAttrValues(String attrSpec, String values) throws DfException ;


    /**
     * Used to tell the attribute to get new value assistance.
     */
    public void refreshValueAssistance() throws DfException ;


    /**
     * Initializes the widget logic for an attribute of an existing object.
     */
    public void initWithObj(IDfSession session, IDfPersistentObject data, String attr) throws DfException ;


    /**
     * Initializes the widget logic for an attribute of a type, optionally
     *       within a policy and state.
     */
    public void initWithType(IDfSession session, String atype, String attr, IDfId policyId, String state) throws DfException ;


    /**
     * Used to inform the GUI item on which adapter it should work with.
     */
    public void initAdapter(Object adapter);


    /**
     * Translates a display value into the underlying value.
     */
    public String getActualValue(String val) throws DfException ;


    /**
     * Translates a underlying value into the display value.
     */
    public String getDisplayValue(String val) throws DfException ;
}
