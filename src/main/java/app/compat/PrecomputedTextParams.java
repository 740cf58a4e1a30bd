package app.compat;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import hashing.HashUtils;
import util.ObjectUtils;

/**
 * Holds text layout parameters. Which paint attributes take part in equals, hashCode and toString
 * depends on the running API level.
 */
public final class PrecomputedTextParams {

    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextDirectionHeuristic textDirection;
    public final TextPaint textPaint;

    /**
     * Copies the four values from a platform Params object, which must not be null.
     */
    public PrecomputedTextParams(PrecomputedText.Params injectTextParams) {
        this.textPaint = injectTextParams.getTextPaint();
        this.textDirection = injectTextParams.getTextDirection();
        this.breakStrategy = injectTextParams.getBreakStrategy();
        this.hyphenationFrequency = injectTextParams.getHyphenationFrequency();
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
        // Break strategy and hyphenation frequency are compared only from API 23. On older levels,
        // instances differing only there are equal.
        if (Build.VERSION.SDK_INT >= 23) {
            int iBreakStrategy = precomputedTextParams.breakStrategy;
            if (this.breakStrategy != iBreakStrategy || this.hyphenationFrequency != precomputedTextParams.hyphenationFrequency) {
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
        if (textPaint.getFlags() != textPaint2.getFlags()) {
            return false;
        }
        // From API 24 the whole locale list is compared; before that, only the single text locale.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList textLocales = textPaint.getTextLocales();
            if (!ObjectUtils.areEqual(textPaint2.getTextLocales(), textLocales)) {
                return false;
            }
        } else if (!textPaint.getTextLocale().equals(textPaint2.getTextLocale())) {
            return false;
        }
        // A null typeface matches only another null typeface.
        if (textPaint.getTypeface() == null ? textPaint2.getTypeface() != null : !textPaint.getTypeface().equals(textPaint2.getTypeface())) {
            return false;
        }
        // Direction heuristics are compared by identity, not by value.
        return this.textDirection == precomputedTextParams.textDirection;
    }

    @Override
    public final int hashCode() {
        // Hash inputs vary by level as well: the locale list from API 24, letter spacing and
        // elegant text height from 21, neither of them before.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            TextPaint textPaint = this.textPaint;
            return HashUtils.hash(textPaint.getTextSize(), textPaint.getTextScaleX(), textPaint.getTextSkewX(), textPaint.getLetterSpacing(), textPaint.getFlags(), textPaint.getTextLocales(), textPaint.getTypeface(), textPaint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency);
        }
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            TextPaint textPaint2 = this.textPaint;
            return HashUtils.hash(textPaint2.getTextSize(), textPaint2.getTextScaleX(), textPaint2.getTextSkewX(), textPaint2.getLetterSpacing(), textPaint2.getFlags(), textPaint2.getTextLocale(), textPaint2.getTypeface(), textPaint2.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency);
        }
        TextPaint textPaint3 = this.textPaint;
        return HashUtils.hash(textPaint3.getTextSize(), textPaint3.getTextScaleX(), textPaint3.getTextSkewX(), textPaint3.getFlags(), textPaint3.getTextLocale(), textPaint3.getTypeface(), this.textDirection, this.breakStrategy, this.hyphenationFrequency);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        StringBuilder sb2 = new StringBuilder("textSize=");
        TextPaint textPaint = this.textPaint;
        sb2.append(textPaint.getTextSize());
        sb.append(sb2.toString());
        sb.append(", textScaleX=" + textPaint.getTextScaleX());
        sb.append(", textSkewX=" + textPaint.getTextSkewX());
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
            sb.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        }
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            sb.append(", textLocale=" + textPaint.getTextLocales());
        } else {
            sb.append(", textLocale=" + textPaint.getTextLocale());
        }
        sb.append(", typeface=" + textPaint.getTypeface());
        // Font variation settings are printed only from API 26 and take no part in equals or
        // hashCode.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            sb.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
}
