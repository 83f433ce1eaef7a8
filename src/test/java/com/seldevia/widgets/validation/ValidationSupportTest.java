/*
 * Covers the helpers around the widget logic: message lookup in the validation bundle, and a
 * listener vector that holds DfChangeListeners and is walked to deliver change events.
 */
package com.seldevia.widgets.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Enumeration;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class ValidationSupportTest
{
    @Test
    void messagesComeFromTheValidationBundle()
    {
        assertFalse(DfValUtil.getValResourceString("DM_VAL_E_INVALID_OBJ").isEmpty());
        assertFalse(DfValUtil.getValResourceString("DM_VAL_E_OBJ_REQUIRED").isEmpty());
        assertFalse(DfValUtil.getValResourceString("DM_VAL_E_TYPE_REQUIRED").isEmpty());
        // An unknown key yields an empty string, while a null key yields null.
        assertEquals("", DfValUtil.getValResourceString("NO_SUCH_KEY"));
        assertNull(DfValUtil.getValResourceString(null));
    }

    @Test
    void listenersAreHeldAndToldOfChanges()
    {
        Vector told = new Vector();
        DfChangeListener first = new DfChangeListener()
        {
            public void validValueChange(DfChangeEvent e)
            {
                told.addElement("valid");
            }

            public void invalidValueChange(DfChangeEvent e)
            {
                told.addElement(e.getMsg());
            }
        };
        DfChangeListener second = new DfChangeListener()
        {
            public void validValueChange(DfChangeEvent e)
            {
            }

            public void invalidValueChange(DfChangeEvent e)
            {
            }
        };
        DfChangeListenerVector listeners = new DfChangeListenerVector();
        listeners.addElement(first);
        listeners.addElement(second);
        // Listeners keep their insertion order.
        assertEquals(1, listeners.indexOf(second));
        assertTrue(listeners.contains(first));

        // The clone is a separate vector, so removing first from the original leaves the copy with
        // both listeners.
        Vector copy = (Vector) listeners.clone();
        listeners.removeElement(first);
        assertFalse(listeners.contains(first));
        assertEquals(2, copy.size());

        // Re-adding puts first after second; the loop below reaches both, but only first records
        // anything.
        listeners.addElement(first);
        for (Enumeration e = listeners.elements(); e.hasMoreElements(); )
        {
            ((DfChangeListener) e.nextElement()).invalidValueChange(new DfChangeEvent(this, DfChangeEvent.INVALID, "bad city"));
        }
        // Only the message of the invalid event is recorded, once.
        assertEquals("[bad city]", told.toString());
    }
}
