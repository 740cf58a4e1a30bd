package app.compat;

import android.icu.util.ULocale;

import java.util.Locale;

/**
 * The ICU calls of ICUCompat.getScriptForLocale on API 24 and later, through the platform's ULocale.
 */
public abstract class LocaleApi24Helper {
    public static ULocale forLocale(Locale locale) {
        return ULocale.forLocale(locale);
    }

    public static ULocale addLikelySubtags(ULocale locale) {
        return ULocale.addLikelySubtags(locale);
    }

    public static String getScript(ULocale locale) {
        return locale.getScript();
    }
}
