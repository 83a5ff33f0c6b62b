/*
 * Shows a placeholder message for an empty chat list. The attribute constructor inflates the
 * layout and gives its text view the localized beTheFirst string with the default bold font and
 * color. applySettings later swaps in the settings' bold font and the text color for the chosen
 * theme. The other constructors do not inflate, so emptyChatsText is set only when the view is
 * built with attributes.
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
 * Empty chats cview
 */

public class VFEmptyChatsView extends LinearLayout {

    private LinearLayout emptyChatsLayout;

    private VFTextView emptyChatsText;

    /**
     * Constructor
     * @param context
     */
    public VFEmptyChatsView(Context context) {
        super(context);
    }

    /**
     * Constructor with attributes
     * @param context
     * @param attrs
     */
    public VFEmptyChatsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attach set to true the inflater returns this view, so the cast to LinearLayout
        // holds and emptyChatsLayout refers to this view itself.
        emptyChatsLayout = (LinearLayout) layoutInflater.inflate(R.layout.cview_empty_chats, this, true);

        emptyChatsText = emptyChatsLayout.findViewById(R.id.empty_chats_text);
        emptyChatsText.setTextColor(VFDefaultColors.getInstance().colorText2Default(null));
        emptyChatsText.setTypeface(VFDefaultFonts.getInstance().fontBoldDefault);
        emptyChatsText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.beTheFirst));

    }

    /**
     *  Constructor with defaut style
     * @param context
     * @param attrs
     * @param defStyle
     */
    public VFEmptyChatsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Apply the SDK settings
     * @param settings
     */
    public void applySettings(VFSettings settings) {
        emptyChatsText.setTypeface(settings.fonts.fontBold);
        emptyChatsText.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
    }
}
