/*
 * Plays a GUI host for a report's single-valued city attribute. It builds a type whose cities
 * Paris and Lyon serve both as value assistance and as display mappings. It binds DfWidgetLogic to
 * a StubDfAdapter and to the report, then puts the command-line arguments into the adapter as the
 * user's entry. Finally it prints the validation result, the write result and the stored city.
 */
import com.seldevia.djcb.validationstubs.StubDfAdapter;
import com.seldevia.fc.client.DfSession;
import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.DfType;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfValue;
import com.seldevia.widgets.validation.DfWidgetLogic;

/**
 * Does a GUI host's part for the city of a report: the widget logic drives the native item through
 * StubDfAdapter, the arguments are the user's entry, then the entry is validated and written.
 */
public class WidgetLogicExample
{
    public static void main(String[] args) throws Exception
    {
        DfSession session = new DfSession("alice");
        DfType type = session.newType("report");
        type.addAttr("city", IDfValue.DF_STRING, false);
        IDfTypedObject info = type.describe("city", null, null);
        String[][] cities = { { "PAR", "Paris" }, { "LYS", "Lyon" } };
        for (int i = 0; i < cities.length; i++)
        {
            type.addValueAssistance("city", cities[i][0], cities[i][1], null, null);
            // The two map lists pair by index, data string i with display string i, so both
            // appends must stay in step.
            info.appendString("map_data_string", cities[i][0]);
            info.appendString("map_display_string", cities[i][1]);
        }
        DfSysObject report = new DfSysObject(session, type);
        report.setString("city", "LYS");

        StubDfAdapter adapter = new StubDfAdapter(7);
        DfWidgetLogic logic = new DfWidgetLogic();
        logic.initAdapter(adapter);
        logic.initWithObj(session, report, "city");

        IDfList entry = new DfList();
        entry.setElementType(IDfValue.DF_STRING);
        for (int i = 0; i < args.length; i++)
        {
            entry.appendString(args[i]);
        }
        // The entry holds display strings; the logic stores their mapped data strings, so an
        // argument Paris would leave PAR in city.
        adapter.setValue(entry);

        System.out.println("validateValue: " + logic.validateValue());
        System.out.println("setValue: " + logic.setValue());
        System.out.println("city now holds: " + report.getString("city"));
    }
}
