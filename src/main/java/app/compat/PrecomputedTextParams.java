/*
 * Holds the layout inputs for precomputed text: a TextPaint plus a direction heuristic, a break
 * strategy and a hyphenation frequency. These come either from a platform PrecomputedText.Params
 * or from separate values. equals compares the paint attribute by attribute rather than by
 * identity, and which attributes count depends on the running API level. hashCode and toString
 * likewise read API-gated sets of paint values. Two instances can therefore compare equal on one
 * device and unequal on another.
 */
package app.compat;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

public final class PrecomputedTextParams {

    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextDirectionHeuristic textDirection;
    public final TextPaint textPaint;

    /**
     * Reads all four values from a platform Params object through its getters.
     */
    public PrecomputedTextParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    public PrecomputedTextParams(TextPaint textPaint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection).build();
        }
        this.textPaint = textPaint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PrecomputedTextParams)) {
            return false;
        }
        PrecomputedTextParams precomputedTextParams = (PrecomputedTextParams) o;
        // Break strategy and hyphenation frequency only decide equality from API 23. On older
        // levels, two instances that differ only in these two values compare equal.
        if (Build.VERSION.SDK_INT >= 23) {
            if (this.breakStrategy != precomputedTextParams.breakStrategy || this.hyphenationFrequency != precomputedTextParams.hyphenationFrequency) {
                return false;
            }
        }
        TextPaint textPaint = this.textPaint;
        TextPaint textPaint2 = precomputedTextParams.textPaint;
        // Letter spacing, font feature settings and elegant text height count only from API 21.
        // TextUtils.equals treats two null settings as equal.
        if (textPaint.getTextSize() != textPaint2.getTextSize() || textPaint.getTextScaleX() != textPaint2.getTextScaleX() || textPaint.getTextSkewX() != textPaint2.getTextSkewX() || (Build.VERSION.SDK_INT >= 21 && (textPaint.getLetterSpacing() != textPaint2.getLetterSpacing() || !TextUtils.equals(textPaint.getFontFeatureSettings(), textPaint2.getFontFeatureSettings()) || textPaint.isElegantTextHeight() != textPaint2.isElegantTextHeight()))) {
            return false;
        }
        // Flags hold paint options such as anti-aliasing and underline, and they are compared as
        // one int.
        if (textPaint.getFlags() != textPaint2.getFlags()) {
            return false;
        }
        // API 24 and later compare the whole locale list, which ObjectsCompat.equals handles
        // null-safely. Older levels compare the single text locale with equals.
        if (Build.VERSION.SDK_INT >= 24) {
            if (!ObjectsCompat.equals(textPaint2.getTextLocales(), textPaint.getTextLocales())) {
                return false;
            }
        } else if (!textPaint.getTextLocale().equals(textPaint2.getTextLocale())) {
            return false;
        }
        // Typefaces are compared null-safely: two null typefaces match, while one null and one set
        // typeface do not.
        if (textPaint.getTypeface() == null ? textPaint2.getTypeface() != null : !textPaint.getTypeface().equals(textPaint2.getTypeface())) {
            return false;
        }
        // Direction heuristics are compared by reference, so only the very same heuristic object
        // matches.
        return this.textDirection == precomputedTextParams.textDirection;
    }

    @Override
    public final int hashCode() {
        // Each branch hashes the paint values chosen for its API level. From 24 it uses the locale
        // list and from 21 to 23 the single locale. Letter spacing and elegant text height are
        // included from 21 on and left out below it.
        if (Build.VERSION.SDK_INT >= 24) {
            return ObjectsCompat.hash(textPaint.getTextSize(), textPaint.getTextScaleX(), textPaint.getTextSkewX(), textPaint.getLetterSpacing(), textPaint.getFlags(), textPaint.getTextLocales(), textPaint.getTypeface(), textPaint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            return ObjectsCompat.hash(textPaint.getTextSize(), textPaint.getTextScaleX(), textPaint.getTextSkewX(), textPaint.getLetterSpacing(), textPaint.getFlags(), textPaint.getTextLocale(), textPaint.getTypeface(), textPaint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency);
        }
        return ObjectsCompat.hash(textPaint.getTextSize(), textPaint.getTextScaleX(), textPaint.getTextSkewX(), textPaint.getFlags(), textPaint.getTextLocale(), textPaint.getTypeface(), this.textDirection, this.breakStrategy, this.hyphenationFrequency);
    }

    @Override
    public final String toString() {
        // Builds a brace-wrapped, comma-separated key=value list, for example starting {textSize=.
        // Font variation settings appear from API 26, although equals and hashCode do not read
        // them.
        StringBuilder sb = new StringBuilder("{");
        sb.append("textSize=" + textPaint.getTextSize());
        sb.append(", textScaleX=" + textPaint.getTextScaleX());
        sb.append(", textSkewX=" + textPaint.getTextSkewX());
        if (Build.VERSION.SDK_INT >= 21) {
            sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
            sb.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        }
        if (Build.VERSION.SDK_INT >= 24) {
            sb.append(", textLocale=" + textPaint.getTextLocales());
        } else {
            sb.append(", textLocale=" + textPaint.getTextLocale());
        }
        sb.append(", typeface=" + textPaint.getTypeface());
        if (Build.VERSION.SDK_INT >= 26) {
            sb.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
}
