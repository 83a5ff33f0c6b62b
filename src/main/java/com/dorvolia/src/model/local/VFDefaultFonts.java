package com.dorvolia.src.model.local;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.dorvolia.src.DorvoLia;
import com.galveren.dorvolia.R;

/**
 * The SDK's own Roboto faces, used wherever the host gives no fonts. Loaded on first use, so
 * DorvoLia.context must be set by then.
 */
public class VFDefaultFonts {

    private static VFDefaultFonts instance;

    public Typeface fontLightDefault;
    public Typeface fontRegularDefault;
    public Typeface fontMediumDefault;
    public Typeface fontBoldDefault;

    private VFDefaultFonts() {
        fontLightDefault = ResourcesCompat.getFont(DorvoLia.context, R.font.roboto_light);
        fontRegularDefault = ResourcesCompat.getFont(DorvoLia.context, R.font.roboto_regular);
        fontMediumDefault = ResourcesCompat.getFont(DorvoLia.context, R.font.roboto_medium);
        fontBoldDefault = ResourcesCompat.getFont(DorvoLia.context, R.font.roboto_bold);
    }

    public static synchronized VFDefaultFonts getInstance() {
        if (instance == null) {
            instance = new VFDefaultFonts();
        }
        return instance;
    }
}
