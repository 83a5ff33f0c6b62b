/*
 * Turns string resources or raw strings into styled text for views. getText fills {placeholder}
 * slots from a Replacements, and makeSpannable converts one <b>…</b> region into a span that draws
 * with the app's bold typeface through CustomTypefaceSpan. Every setText overload runs that same
 * two-step pipeline and differs only in the target view and in where the string comes from.
 */
package nl.vi.shared.base.binding;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import nl.vi.application.App;
import nl.vi.model.Replacements;
import nl.vi.model.StringPair;
import nl.vi.shared.module.typeface.AppTypeface;

public class TextAdapters {

    /**
     * Resource ids are resolved through the application context rather than the view's own
     * context.
     */
    public static void setText(TextView tv, int key) {
        Context ctx = App.Companion.getAppContext();
        tv.setText(makeSpannable(getText(ctx.getString(key), null)));
    }

    public static void setText(TextView tv, int key, Replacements replacements) {
        Context ctx = App.Companion.getAppContext();
        tv.setText(makeSpannable(getText(ctx.getString(key), replacements)));
    }

    public static void setText(Button button, int key) {
        Context ctx = App.Companion.getAppContext();
        button.setText(makeSpannable(getText(ctx.getString(key), null)));
    }

    public static void setText(Button button, int key, Replacements replacements) {
        Context ctx = App.Companion.getAppContext();
        button.setText(makeSpannable(getText(ctx.getString(key), replacements)));
    }

    public static void setText(TextView textView, String text) {
        textView.setText(makeSpannable(getText(text, null)));
    }

    public static void setText(TextView textView, String text, Replacements replacements) {
        textView.setText(makeSpannable(getText(text, replacements)));
    }

    /**
     * Despite the method name, this sets the field's hint, not its text.
     */
    public static void setText(EditText editText, String text) {
        editText.setHint(makeSpannable(getText(text, null)));
    }

    public static void setText(Button button, String text) {
        button.setText(makeSpannable(getText(text, null)));
    }

    /**
     * Each placeholder is wrapped in braces, and all of its occurrences are replaced; a null value
     * becomes empty. If the outcome is empty, the input is returned, so "{name}" with name ""
     * comes back as "{name}", and a null input returns "".
     */
    public static String getText(String text, Replacements replacements) {
        String original = text;
        if (text == null || text.equals(""))
            text = "";

        if (replacements != null) {
            for (StringPair pair : replacements.getPairs()) {
                String key = "{" + pair.placeholder + "}";
                if (text.contains(key)) {
                    String replaceValue = pair.value;
                    if (replaceValue == null)
                        replaceValue = "";

                    text = text.replace(key, replaceValue);
                }
            }
        }
        // An empty result falls back to the original input
        if (text.equals("") && original != null) text = original;

        return text;
    }

    /**
     * Bolds a single span running from the first <b> to the last </b>, with all tags removed. If
     * only one kind of tag is present, nothing is stripped. For example, "a <b>b</b> c <b>d</b>"
     * becomes "a b c d" with start 2 and end 7, the end being measured in the tag-free text, so "b
     * c d" is bold.
     */
    public static SpannableString makeSpannable(String text) {
        SpannableString spannableString;
        if (text.contains("<b>") && text.contains("</b>")) { // Add spannable bold content
            Typeface boldTypeface = AppTypeface.INSTANCE.getOpenSansBold();
            int startIndex = text.indexOf("<b>");
            text = text.replace("<b>", "");

            int endIndex = text.lastIndexOf("</b>");
            if (endIndex >= 0) endIndex = text.substring(0, endIndex).replace("</b>", "").length();
            text = text.replace("</b>", "");

            spannableString = new SpannableString(text);
            if (startIndex >= 0 && endIndex >= 0) {
                // INCLUSIVE_INCLUSIVE means text later inserted at either edge of the span is bold
                // too.
                spannableString.setSpan(new CustomTypefaceSpan("opensans", boldTypeface), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            spannableString = new SpannableString(text);
        }
        return spannableString;
    }

    /**
     * The family name passed to the superclass does not decide rendering, because both the draw
     * state and the measure state set newType directly.
     */
    public static class CustomTypefaceSpan extends TypefaceSpan {

        private final Typeface newType;

        public CustomTypefaceSpan(String family, Typeface type) {
            super(family);
            newType = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            applyCustomTypeFace(ds, newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyCustomTypeFace(paint, newType);
        }

        private static void applyCustomTypeFace(Paint paint, Typeface tf) {
            int oldStyle;
            Typeface old = paint.getTypeface();
            if (old == null) {
                oldStyle = 0;
            }
            else {
                oldStyle = old.getStyle();
            }

            // Style bits that the old typeface had but tf lacks are simulated. An old bold-italic
            // (3) under a bold tf (1) leaves 3 & ~1 = 2, so only italic is faked, with a skew.
            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }

            paint.setTypeface(tf);
        }
    }

}
