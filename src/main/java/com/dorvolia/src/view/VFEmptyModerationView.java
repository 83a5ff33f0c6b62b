/*
 * Shows the placeholder for an empty moderation list by reusing the empty-chats layout and its
 * text view, with the moderationEmpty string instead. The attribute constructor inflates the
 * layout and styles the text with the default bold font and color. applySettings then applies the
 * settings' bold font and the theme's text color. The field names follow the reused layout, and
 * only the attribute constructor sets them.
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
 * Empty moderation cview
 */
public class VFEmptyModerationView extends LinearLayout {


    private LinearLayout emptyChatsLayout;

    private VFTextView emptyChatsText;

    /**
     * Empty moderation cview constructor
     *
     * @param context
     */
    public VFEmptyModerationView(Context context) {
        super(context);
    }

    /**
     * Empty moderation cview constructor with atributes
     *
     * @param context
     * @param attrs
     */
    public VFEmptyModerationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This is the same layout resource the empty-chats view uses, so the text is found under
        // empty_chats_text, and a change to that layout affects both views.
        emptyChatsLayout = (LinearLayout) layoutInflater.inflate(R.layout.cview_empty_chats, this, true);

        emptyChatsText = emptyChatsLayout.findViewById(R.id.empty_chats_text);
        emptyChatsText.setTextColor(VFDefaultColors.getInstance().colorText2Default(null));
        emptyChatsText.setTypeface(VFDefaultFonts.getInstance().fontBoldDefault);
        emptyChatsText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.moderationEmpty));
    }

    /**
     * Empty moderation cview constructor with atributes and default style
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public VFEmptyModerationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /***
     *Apply disign settings
     *
     * @param settings
     */
    public void applySettings(VFSettings settings) {

        // Only the font and color change here, and the moderationEmpty text set at construction
        // stays.
        emptyChatsText.setTypeface(settings.fonts.fontBold);
        emptyChatsText.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
    }
}
