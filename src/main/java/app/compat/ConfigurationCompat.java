/*
 * Writes a colour mode value straight into a Configuration's public colorMode field.
 */
package app.compat;

import android.content.res.Configuration;

public abstract class ConfigurationCompat {
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
