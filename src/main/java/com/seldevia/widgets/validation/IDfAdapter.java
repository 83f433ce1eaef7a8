package com.seldevia.widgets.validation;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

/**
 * Implemented by the GUI item. Mask, visibility, read-only and value assistance are pushed during
 * initialization, so attach the adapter first; getValue is read for indexes 0 to
 * getValueCount()-1.
 */
public interface IDfAdapter
{

    /**
     * Used to set a list of string values to a GUI item.
     */
    public void setValue(IDfList values) throws DfException ;


    /**
     * Used to set a list of string values as value assistance.
     */
    public void setValueAssistance(IDfList values) throws DfException ;


    /**
     * Setting of visibility
     */
    public void setVisible(boolean show);


    /**
     * Sets String mask to adapter
     */
    public void setMask(String mask);


    /**
     * Sets flag regarding read only
     */
    public void setReadOnly(boolean readOnly);


    /**
     * Used by the instance of DfWidgetLogic to extract value_i from the adapter
     */
    public String getValue(int i);

    
    /**
     * Used by the instance of DfWidgetLogic to get a count of values in the adapter
     */
    public int getValueCount();
}
