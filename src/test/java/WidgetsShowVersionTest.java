/*
 * Checks that WidgetsShowVersion.main prints exactly 1.0, capturing standard output in a buffer
 * for the call.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class WidgetsShowVersionTest
{
    @Test
    void mainPrintsTheVersionOfTheBundle()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try
        {
            WidgetsShowVersion.main(new String[0]);
        }
        finally
        {
            // Restored in finally so a failing main does not leave later tests printing into the
            // buffer.
            System.setOut(out);
        }
        assertEquals("1.0", printed.toString().trim());
    }
}
