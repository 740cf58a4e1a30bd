/*
 * Checks ICUCompat.getScriptForLocale and the equality rules of PrecomputedTextParams under
 * Robolectric. The script cases expect a locale's explicit script to win, and a bare language to
 * take its likely script. The params cases change one attribute at a time against a fixed
 * baseline.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {

    @Test
    public void scriptIsTheLocalesOwnOrTheLikelyOne() {
        // Locale.US and Locale.TAIWAN carry no script, so the expected Latn and Hant come from
        // likely subtags. Plain "sr" likewise gives Cyrl, while "sr-Latn" keeps its own Latn.
        assertEquals("Latn", ICUCompat.getScriptForLocale(Locale.US));
        assertEquals("Hant", ICUCompat.getScriptForLocale(Locale.TAIWAN));
        assertEquals("Cyrl", ICUCompat.getScriptForLocale(new Locale("sr")));
        assertEquals("Latn", ICUCompat.getScriptForLocale(Locale.forLanguageTag("sr-Latn")));
    }

    /**
     * Direction LTR and hyphenation frequency 1 stay fixed, so each call differs from the baseline
     * only in size, locale or break strategy.
     */
    static PrecomputedTextParams params(float textSize, Locale locale, int breakStrategy) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        paint.setTextLocales(new LocaleList(locale));
        return new PrecomputedTextParams(paint, TextDirectionHeuristics.LTR, breakStrategy, 1);
    }

    @Test
    public void textParamsAreEqualOnlyWhenTheComparedAttributesAre() {
        PrecomputedTextParams params = params(12f, Locale.US, 0);
        assertEquals(params, params(12f, Locale.US, 0));
        assertEquals(params.hashCode(), params(12f, Locale.US, 0).hashCode());
        assertNotEquals(params, params(14f, Locale.US, 0));
        assertNotEquals(params, params(12f, Locale.FRANCE, 0));
        assertNotEquals(params, params(12f, Locale.US, 1));
        // Same paint, with only the direction heuristic changed, so direction alone must make the
        // two unequal.
        assertNotEquals(params, new PrecomputedTextParams(params.textPaint, TextDirectionHeuristics.RTL, 0, 1));

        // Platform Params built with the same paint and settings must convert to params equal to
        // the baseline, which ties the two constructors to the same comparison.
        PrecomputedText.Params platform = new PrecomputedText.Params.Builder(params.textPaint)
                .setTextDirection(TextDirectionHeuristics.LTR).setBreakStrategy(0).setHyphenationFrequency(1).build();
        assertEquals(params, new PrecomputedTextParams(platform));
    }
}
