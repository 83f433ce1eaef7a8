/*
 * Carries a validation outcome from a source object. Any int is accepted as the id, though VALID
 * (1) and INVALID (2) are defined here. The message stays null unless passed in or set later.
 */
package com.seldevia.widgets.validation;

import java.util.EventObject;

public class DfChangeEvent extends EventObject
{
    public static final int VALID=1, INVALID=2;
    protected int m_id;
    protected String m_msg;
    
    public DfChangeEvent(Object source, int id) {
        super(source);
        m_id=id;
    }
    
    public DfChangeEvent(Object source, int id, String msg) {
        this(source, id);
        m_msg=msg;
    }
    
    public int getID() {
        return m_id;
    }
    
    public String getMsg() {
        return m_msg;
    }
    
    public void setMsg(String msg) {
        m_msg = msg;
    }
}
