/*
 * Looks up validation strings in ValResourceBundle, which is loaded lazily into a static field on
 * first use. If loading fails, the field stays null, each later call tries the load again, and
 * lookups return empty strings meanwhile.
 */
package com.seldevia.widgets.validation;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class DfValUtil
{
    private static ResourceBundle s_ValBundle = null;
    
    public static String getValResourceString(String key) 
    {
        String value = null;
        
        if(s_ValBundle == null) {
            s_ValBundle = getValBundle();
        }
        
        // A null key returns null, and a key missing from the bundle, or a missing bundle, returns an
        // empty string.
        if(key != null) 
        {
            try {
                value = s_ValBundle == null ? "" : s_ValBundle.getString(key);
            } catch(MissingResourceException badKey) {
                value = "";
            }
        }
        
        return value;
    }

    public static ResourceBundle getValBundle() 
    {
        ResourceBundle bundle = null;

        try
        {
            // getValBundle returns null rather than throwing when the bundle cannot be found.
            bundle = ResourceBundle.getBundle("com.seldevia.widgets.validation.ValResourceBundle");
        }
        catch(MissingResourceException missingResourcebundle)
        { }

        return bundle;
    }
}
