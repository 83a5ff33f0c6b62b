/*
 * Holds the five typefaces, taken by the constructor in the order light, regular, bold, medium,
 * semi-bold; it is easy to swap two of them by mistake.
 */
package com.dorvolia.src.model.local;

import android.graphics.Typeface;

import java.io.Serializable;

/**
 * The VFFonts class is used to define the SDK fonts.
 */
public class VFFonts implements Serializable {

    /**
     * These fields are transient, so Java serialization skips them, and a deserialized copy has
     * all five fonts null.
     */
    public transient Typeface fontLight;
    public transient Typeface fontRegular;
    public transient Typeface fontBold;
    public transient Typeface fontMedium;
    public transient Typeface fontSemiBold;

    public VFFonts(Typeface fontLight, Typeface fontRegular, Typeface fontBold, Typeface fontMedium, Typeface fontSemiBold) {
        this.fontLight = fontLight;
        this.fontRegular = fontRegular;
        this.fontBold = fontBold;
        this.fontMedium = fontMedium;
        this.fontSemiBold = fontSemiBold;
    }
}
