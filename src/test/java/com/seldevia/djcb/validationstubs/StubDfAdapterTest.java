/*
 * Checks that DfWidgetLogic, initialised on a repeating attribute that holds two values, pushes
 * both into the StubDfAdapter it is attached to, which reports them back in their stored order.
 */
package com.seldevia.djcb.validationstubs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.seldevia.fc.client.DfSession;
import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.DfType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfValue;
import com.seldevia.widgets.validation.DfWidgetLogic;

import org.junit.jupiter.api.Test;

class StubDfAdapterTest
{
    @Test
    void valuesSentByTheWidgetLogicComeBackFromTheNativeItem() throws DfException
    {
        DfSession session = new DfSession("alice");
        DfType type = session.newType("report");
        // The true flag makes keywords repeating, so each appendString adds a value instead of
        // replacing the last.
        type.addAttr("keywords", IDfValue.DF_STRING, true);
        DfSysObject report = new DfSysObject(session, type);
        report.appendString("keywords", "alpha");
        report.appendString("keywords", "beta");

        StubDfAdapter adapter = new StubDfAdapter(4242);
        DfWidgetLogic logic = new DfWidgetLogic();
        logic.initAdapter(adapter);
        logic.initWithObj(session, report, "keywords");
        assertEquals(2, adapter.getValueCount());
        // Index 1 is the second append, beta.
        assertEquals("beta", adapter.getValue(1));
    }
}
