/*
 * Exercises DfWidgetLogic against the in-memory repository stubs. Each test builds widgets through
 * the widget and typeWidget helpers, which attach one shared RecordingAdapter, then checks what
 * the logic pushed into that adapter or wrote to the document. setUp rebuilds the type and
 * document before every test, so descriptions and flags changed in one test do not carry into the
 * next. Object-bound widgets take permissions, locks, flags and lifecycle state from the document;
 * type-bound widgets have no object to write to.
 */
package com.seldevia.widgets.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seldevia.fc.client.DfSession;
import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.DfType;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives DfWidgetLogic as a GUI item does, through an adapter that records what it is sent and
 * holds the user's entry, on a small repository: a report type whose city's value assistance
 * depends on its country.
 */
class DfWidgetLogicTest
{
    private DfSession m_session;
    private DfType m_type;
    private DfSysObject m_doc;
    /**
     * Every widget a test creates reinitialises this one adapter, so its fields reflect the most
     * recent widget's pushes.
     */
    private RecordingAdapter m_adapter = new RecordingAdapter();

    @BeforeEach
    void setUp() throws DfException
    {
        m_session = new DfSession("alice");
        m_type = m_session.newType("report");
        m_type.addAttr("title", IDfValue.DF_STRING, false);
        m_type.addAttr("keywords", IDfValue.DF_STRING, true);
        m_type.addAttr("country", IDfValue.DF_STRING, false);
        m_type.addAttr("city", IDfValue.DF_STRING, false);
        m_type.addAttr("approved", IDfValue.DF_BOOLEAN, false);
        m_type.addAttr("due", IDfValue.DF_TIME, false);
        m_type.describe("title", null, null).setString("format_pattern", "X(40)");
        assist("country", "US", "United States", null, null);
        assist("country", "FR", "France", null, null);
        // City assistance depends on country, while country's own pairs pass null and are always
        // offered.
        assist("city", "NYC", "New York", "country", "US");
        assist("city", "PAR", "Paris", "country", "FR");
        m_doc = new DfSysObject(m_session, m_type);
        m_doc.setString("title", "Q3");
        m_doc.setString("country", "FR");
        m_doc.setString("city", "PAR");
    }

    @Test
    void initWithObjPushesTheAttributeAndCachesItsDependencies() throws DfException
    {
        DfWidgetLogic logic = widget("city");
        // City has no format_pattern, and an unset string attribute reads as empty, so the mask is
        // empty.
        assertEquals("", m_adapter.m_mask);
        assertTrue(m_adapter.m_visible);
        assertFalse(m_adapter.m_readOnly);
        // The offered list begins with an empty choice and holds both cities, while validation
        // below filters by the cached country.
        assertEquals(Arrays.asList("", "New York", "Paris"), m_adapter.m_assistance);
        // The stored PAR reaches the adapter as its display string.
        assertEquals(Arrays.asList("Paris"), m_adapter.m_values);
        // the cached country FR selects Paris alone
        m_adapter.m_values = Arrays.asList("New York");
        assertTrue(logic.validateValue().contains("city"));
        m_adapter.m_values = Arrays.asList("Paris");
        assertNull(logic.validateValue());

        widget("title");
        assertEquals("X(40)", m_adapter.m_mask);
        // A null session is rejected with a DfException.
        assertThrows(DfException.class, () -> new DfWidgetLogic().initWithObj(null, m_doc, "title"));
    }

    @Test
    void initWithTypeGivesABooleanTrueAndFalseOrItsDisplayStrings() throws DfException
    {
        typeWidget("approved");
        // Without display mappings a boolean offers True then False.
        assertEquals(Arrays.asList("True", "False"), m_adapter.m_assistance);
        map("approved", "0", "No");
        map("approved", "1", "Yes");
        typeWidget("approved");
        // True comes first even though the 0 mapping was added first, so the order follows the
        // boolean, not the map.
        assertEquals(Arrays.asList("Yes", "No"), m_adapter.m_assistance);
        assertTrue(m_adapter.m_visible);
        assertThrows(DfException.class, () -> new DfWidgetLogic().initWithType(null, "report", "approved", null, null));
    }

    @Test
    void setValuesWritesStoredValuesAndSetValueReadsTheAdapter() throws DfException
    {
        widget("keywords").setValues(list("a", "b"));
        widget("keywords").setValues(list("c"));
        // setValues replaces every stored value rather than appending, so only c remains.
        assertEquals(1, m_doc.getValueCount("keywords"));
        assertEquals("c", m_doc.getRepeatingString("keywords", 0));

        widget("title").setValues(list("first", "second"));
        // A single-valued attribute keeps only the first entry.
        assertEquals("first", m_doc.getString("title"));

        widget("approved").setValues(list("False"));
        assertFalse(m_doc.getBoolean("approved"));
        // Lowercase yes is still read as true.
        widget("approved").setValues(list("yes"));
        assertTrue(m_doc.getBoolean("approved"));

        DfWidgetLogic logic = widget("city");
        m_adapter.m_values = Arrays.asList("New York");
        // setValue reads the adapter's display entry, stores its data string, and returns null on
        // success.
        assertNull(logic.setValue());
        assertEquals("NYC", m_doc.getString("city"));

        // A widget built from the type alone has no object, so setValues returns the
        // invalid-object message instead of writing.
        assertEquals(DfValUtil.getValResourceString("DM_VAL_E_INVALID_OBJ"), typeWidget("title").setValues(list("x")));
    }

    @Test
    void setValuesWritesOnlyWhenTheObjectAndAttributeMayBeChanged() throws DfException
    {
        assertTrue(writes());
        // Lowering the permit to 3 or 5 stops the write; at 5 it returns once the session's own
        // user holds the lock.
        m_doc.setPermit(3);
        assertFalse(writes());
        m_doc.setPermit(5);
        assertFalse(writes());
        m_doc.setLockOwner("alice");
        assertTrue(writes());
        m_doc.setPermit(7);
        m_doc.setLockOwner("bob");
        // A lock held by another user blocks the write and also pushes read-only to the adapter.
        assertFalse(writes());
        assertTrue(m_adapter.m_readOnly);
        m_doc.setLockOwner("");
        // Either the frozen flag or the immutable flag alone blocks the write.
        m_doc.setFlags(false, true);
        assertFalse(writes());
        m_doc.setFlags(true, false);
        assertFalse(writes());
        IDfTypedObject info = m_type.describe("title", null, null);
        // The description's ignore_immutable lets the still-immutable document be written again;
        // the checks below run on that immutable document.
        info.setBoolean("ignore_immutable", true);
        assertTrue(writes());

        info.setBoolean("read_only", true);
        assertFalse(writes());
        info.setBoolean("read_only", false);
        info.setBoolean("is_hidden", true);
        // A hidden attribute is neither written nor shown.
        assertFalse(writes());
        assertFalse(m_adapter.m_visible);
        info.setBoolean("is_hidden", false);

        IDfId policy = new DfId("4600000000000001");
        m_doc.setPolicy(policy, "Approved");
        // Once the document follows a policy and state, the description set for that pair replaces
        // the attribute's own, and its read_only blocks the write.
        m_type.describe("title", policy, "Approved").setBoolean("read_only", true);
        assertFalse(writes());
        assertTrue(m_adapter.m_readOnly);
    }

    @Test
    void validateValuesChecksTheRulesOnStoredValues() throws DfException
    {
        // The entry is a display string; France maps to FR, whereas Germany has no pair, and the
        // message names the attribute.
        assertNull(widget("country").validateValues(list("France")));
        assertTrue(widget("country").validateValues(list("Germany")).contains("country"));

        m_type.describe("title", null, null).setBoolean("is_required", true);
        // An empty string counts as no value, so a required attribute fails.
        assertTrue(widget("title").validateValues(list("")).contains("title"));

        // times are checked in the client form year/month/day hour:min:sec
        m_type.addValueAssistance("due", "2026/1/2 3:4:5", "New Year", null, null);
        // The validator compares text exactly, so the logic must rewrite this entry into the
        // assistance's stored form before checking it.
        assertNull(widget("due").validateValues(list("01/02/2026 03:04:05")));
    }

    @Test
    void aChangedDependencyValueAsksForValueAssistanceAgain() throws DfException
    {
        DfWidgetLogic logic = typeWidget("city");
        // Initialising from the type pushes value assistance once.
        assertEquals(1, m_adapter.m_assistanceCalls);
        logic.cacheDepAttrValues("country", "France");
        assertEquals(Arrays.asList("Paris"), m_adapter.m_assistance);
        // Caching the same value again does not push assistance again, so the count stays at 2.
        logic.cacheDepAttrValues("country", "France");
        assertEquals(2, m_adapter.m_assistanceCalls);
        // An attribute name followed by a comma and more text still selects by country.
        logic.cacheDepAttrValues("country,report", "United States");
        assertEquals(Arrays.asList("New York"), m_adapter.m_assistance);
        assertThrows(DfException.class, () -> logic.cacheDepAttrValues(null, "France"));
        assertThrows(DfException.class, () -> logic.cacheDepAttrValues("country", null));
    }

    @Test
    void displayAndStoredValuesGoThroughTheAttributesMap() throws DfException
    {
        DfWidgetLogic logic = widget("city");
        assertEquals("PAR", logic.getActualValue("Paris"));
        assertEquals("Paris", logic.getDisplayValue("PAR"));
        // A display string with no mapping passes through unchanged.
        assertEquals("Rome", logic.getActualValue("Rome"));

        map("approved", "1", "Yes");
        map("approved", "0", "No");
        // The stored boolean T is looked up under its 1 mapping.
        assertEquals("Yes", widget("approved").getDisplayValue("T"));

        map("due", "01/02/2026 03:04:05", "New Year");
        // Unpadded parts still find the mapping keyed by the padded time.
        assertEquals("New Year", widget("due").getDisplayValue("1/2/2026 3:4:5"));
    }

    /**
     * Registers a pair both as assistance and as a display mapping, since the logic converts
     * between stored and display values through the map lists.
     */
    private void assist(String attr, String stored, String display, String depAttr, String depValue) throws DfException
    {
        m_type.addValueAssistance(attr, stored, display, depAttr, depValue);
        map(attr, stored, display);
    }

    /**
     * Appends to the parallel map lists of the attribute's own description, not a policy one.
     */
    private void map(String attr, String stored, String display) throws DfException
    {
        IDfTypedObject info = m_type.describe(attr, null, null);
        info.appendString("map_data_string", stored);
        info.appendString("map_display_string", display);
    }

    private DfWidgetLogic widget(String attr) throws DfException
    {
        DfWidgetLogic logic = new DfWidgetLogic();
        logic.initAdapter(m_adapter);
        logic.initWithObj(m_session, m_doc, attr);
        return logic;
    }

    /**
     * Binds to the report type with no policy or state, so the widget has no object.
     */
    private DfWidgetLogic typeWidget(String attr) throws DfException
    {
        DfWidgetLogic logic = new DfWidgetLogic();
        logic.initAdapter(m_adapter);
        logic.initWithType(m_session, "report", attr, null, null);
        return logic;
    }

    /**
     * Whether a new title given to a new widget reaches the object.
     */
    private boolean writes() throws DfException
    {
        // Resetting first ensures the result reflects only this write.
        m_doc.setString("title", "old");
        widget("title").setValues(list("new"));
        return m_doc.getString("title").equals("new");
    }

    private static IDfList list(String... values)
    {
        IDfList list = new DfList();
        list.setElementType(IDfValue.DF_STRING);
        for (String value : values)
        {
            list.appendString(value);
        }
        return list;
    }

    /**
     * Keeps what the logic last pushed; m_values doubles as the user's entry, which tests
     * overwrite directly.
     */
    private static class RecordingAdapter implements IDfAdapter
    {
        /**
         * Starts empty, so getValueCount is zero before any push.
         */
        private List<String> m_values = new ArrayList<String>();
        private List<String> m_assistance;
        private int m_assistanceCalls;
        private String m_mask;
        private boolean m_visible;
        private boolean m_readOnly;

        public void setValue(IDfList values)
        {
            m_values = strings(values);
        }

        public void setValueAssistance(IDfList values)
        {
            m_assistance = strings(values);
            // Counted so tests can tell whether a dependency change triggered a fresh push.
            m_assistanceCalls++;
        }

        public void setVisible(boolean show)
        {
            m_visible = show;
        }

        public void setMask(String mask)
        {
            m_mask = mask;
        }

        public void setReadOnly(boolean readOnly)
        {
            m_readOnly = readOnly;
        }

        public String getValue(int i)
        {
            return m_values.get(i);
        }

        public int getValueCount()
        {
            return m_values.size();
        }

        private static List<String> strings(IDfList list)
        {
            List<String> strings = new ArrayList<String>();
            for (int i = 0; i < list.getCount(); i++)
            {
                strings.add(list.getString(i));
            }
            return strings;
        }
    }
}
