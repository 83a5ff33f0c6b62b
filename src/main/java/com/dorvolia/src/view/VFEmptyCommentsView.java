/*
 * Shows a placeholder message for an empty comment list. The attribute constructor inflates the
 * layout and styles its text with the default bold font, the default color and the localized
 * beTheFirst string. setText can replace that message, and applySettings switches the font and
 * color to the settings' bold font and the theme's text color. Only the attribute constructor
 * binds emptyCommentsText.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galveren.dorvolia.R;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFDefaultFonts;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;

/**
 * Empty comments cview
 */

public class VFEmptyCommentsView extends LinearLayout {

    private LinearLayout emptyCommentsLayout;

    private VFTextView emptyCommentsText;

    /**
     * Constructor
     * @param context
     */
    public VFEmptyCommentsView(Context context) {
        super(context);
    }

    /**
     * Constructor with attributes
     * @param context
     * @param attrs
     */
    public VFEmptyCommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflater returns this view because attach is true, so emptyCommentsLayout is this
        // view itself.
        emptyCommentsLayout = (LinearLayout) layoutInflater.inflate(R.layout.cview_empty_comments, this, true);

        emptyCommentsText = emptyCommentsLayout.findViewById(R.id.empty_comments_text);
        emptyCommentsText.setTypeface(VFDefaultFonts.getInstance().fontBoldDefault);
        emptyCommentsText.setTextColor(VFDefaultColors.getInstance().colorText2Default(null));
        emptyCommentsText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.beTheFirst));
    }

    /**
     * Constructor with defaut style
     * @param context
     * @param attrs
     * @param defStyle
     */
    public VFEmptyCommentsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set the text
     * @param text
     */
    public void setText(String text) {
        // Replaces the localized default set in the constructor, and the font and color stay as
        // they were last set. This works only after the attribute constructor has bound
        // emptyCommentsText.
        emptyCommentsText.setText(text);
    }

    /**
     * Apply the SDK setting
     * @param settings
     */
    public void applySettings(VFSettings settings) {
        emptyCommentsText.setTypeface(settings.fonts.fontBold);
        emptyCommentsText.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
    }
}
