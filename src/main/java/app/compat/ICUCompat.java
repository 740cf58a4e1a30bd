/*
 * Finds the script subtag (writing system) of a Locale after expanding the locale with its likely
 * subtags. On API 24 and later it goes through LocaleApi24Helper; below that it uses reflection
 * into the platform's hidden ICU class. A static initializer resolves the reflected methods once
 * per process. getScriptForLocale then picks its path by API level, so it only invokes the methods
 * resolved for that same level.
 */
package app.compat;

import android.os.Build;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public abstract class ICUCompat {
    public static Method sAddLikelySubtagsMethod = null;
    public static Method sGetScriptMethod;

    static {
        int apiVersion = Build.VERSION.SDK_INT;
        // Below API 21 both reflected methods take a String. A failed lookup nulls both, so
        // getScriptForLocale returns null rather than throwing.
        if (apiVersion < 21) {
            try {
                Class<?> clazz = Class.forName("libcore.icu.ICU");
                sGetScriptMethod =
                        clazz.getMethod("getScript", String.class);
                sAddLikelySubtagsMethod =
                        clazz.getMethod("addLikelySubtags", String.class);
            } catch (Exception ex) {
                sGetScriptMethod = null;
                sAddLikelySubtagsMethod = null;
                Log.w("ICUCompat", ex);
            }
        } else if (apiVersion < 24) {
            try {
                sAddLikelySubtagsMethod =
                        Class.forName("libcore.icu.ICU")
                                .getMethod("addLikelySubtags", Locale.class);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static String getScriptForLocale(Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return LocaleApi24Helper.getScript(
                    LocaleApi24Helper.addLikelySubtags(LocaleApi24Helper.forLocale(locale))
            );
        }
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                // The method is non-null here, because initialization throws otherwise. If the
                // call fails, the script is read from the unexpanded locale instead.
                return LocaleIcuHelper
                        .getScript((Locale) sAddLikelySubtagsMethod.
                                invoke(null, locale));
            } catch (InvocationTargetException | IllegalAccessException ex) {
                Log.w("ICUCompat", ex);
                return LocaleIcuHelper.getScript(locale);
            }
        }
        // Example: a locale with language en and country US becomes the string en_US before
        // expansion.
        String localeString = locale.toString();
        if (sAddLikelySubtagsMethod != null) {
            try {
                localeString = (String) sAddLikelySubtagsMethod.invoke(null, localeString);
            } catch (IllegalAccessException | InvocationTargetException ex) {
                Log.w("ICUCompat", ex);
            }
        }
        String result = null;
        if (localeString != null) {
            try {
                if (sGetScriptMethod != null) {
                    result = (String) sGetScriptMethod.invoke(null, localeString);
                }
            } catch (IllegalAccessException | InvocationTargetException ex) {
                Log.w("ICUCompat", ex);
            }
        }
        // Null when getScript could not be resolved or its call failed.
        return result;
    }
}
