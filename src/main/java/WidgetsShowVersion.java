/*
 * Prints the "Version" value from the WidgetsVersion resource bundle, or "Unknown" when the bundle
 * or key cannot be loaded.
 */
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class WidgetsShowVersion {

  public WidgetsShowVersion() {
  }

  public static void main(String[] args)
  {
     try
     {
       System.out.println(getWidgetsVersion());
     }
     catch (Exception e)
     {
       System.out.println(e.toString());
     }
  }

  public static String getWidgetsVersion() {
     try
     {
       ResourceBundle bundle = PropertyResourceBundle.getBundle("WidgetsVersion");
       return bundle.getString("Version");
     }
     catch(Exception e)
     {
       // Any lookup failure becomes "Unknown", so main only prints an exception from println
       // itself.
       return("Unknown");
     }
  }
}
