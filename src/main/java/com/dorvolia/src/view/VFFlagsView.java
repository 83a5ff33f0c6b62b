/*
 * Shows a flag-count badge whose icon and text are tinted in the default warning color. setFlags
 * builds the label from the count and the localized singular or plural word, then uppercases it.
 * applySettings only changes the font, so the warning tint stays the default one. Only the
 * attribute constructor binds the child views.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galveren.dorvolia.R;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFDefaultFonts;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;

/**
 * Flags cview
 */

public class VFFlagsView extends LinearLayout {

    private RelativeLayout flagsHolder;

    private VFTextView flagsText;
    private VFImageView flagsImage;

    /**
     * Constructor
     * @param context
     */
    public VFFlagsView(Context context) {
        super(context);
    }

    /**
     * Constructor with atribute
     * @param context
     * @param attrs
     */
    public VFFlagsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup holderFlags = (ViewGroup) layoutInflater.inflate(R.layout.cview_flags, this, true);

        flagsHolder = holderFlags.findViewById(R.id.flags_holder);

        flagsImage = holderFlags.findViewById(R.id.flags_icon);
        flagsImage.setColorFilter(VFDefaultColors.getInstance().colorWarningDefault(null), PorterDuff.Mode.SRC_IN);

        flagsText = holderFlags.findViewById(R.id.flags_text);
        flagsText.setTextColor(VFDefaultColors.getInstance().colorWarningDefault(null));
        flagsText.setTypeface(VFDefaultFonts.getInstance().fontMediumDefault);
    }

    /**
     * Constructor with default style
     * @param context
     * @param attrs
     * @param defStyle
     */
    public VFFlagsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set the flages count
     * @param count
     */
    public void setFlags(Long count) {
        // The count is unboxed for this comparison, so a null count throws. Exactly 1 takes the
        // singular word, and every other value, 0 included, takes the plural.
        if (count == 1) {
            flagsText.setText((count +" " + TranslationsService.getInstance().getLocalizedString(StringKey.flagSingle)).toUpperCase());
        } else {
            // For example, a count of 3 yields "3 " followed by the plural string, and then the
            // whole text is uppercased using the default locale.
            flagsText.setText((count+" " + TranslationsService.getInstance().getLocalizedString(StringKey.flags)).toUpperCase());
        }
    }

    /**
     * Apply the SDK settings
     * @param settings
     */
    public void applySettings(VFSettings settings) {
        // The text and icon keep the default warning color set in the constructor, and only the
        // typeface follows the settings.
        flagsText.setTypeface(settings.fonts.fontMedium);
    }
}
