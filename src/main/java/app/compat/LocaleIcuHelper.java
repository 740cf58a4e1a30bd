package app.compat;

import java.util.Locale;

/**
 * The script lookup of ICUCompat.getScriptForLocale on API 21 to 23.
 */
public abstract class LocaleIcuHelper {
    public static String getScript(Locale locale) {
        return locale.getScript();
    }
}
