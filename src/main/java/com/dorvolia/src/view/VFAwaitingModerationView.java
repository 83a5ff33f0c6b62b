/*
 * Shows an icon and an uppercase localized "awaiting moderation" label in the warning colour. The
 * label colour is fixed at construction from the default for a null theme. applySettings changes
 * only the font, so a theme change does not recolour the label. Layout inflation and view binding
 * happen only in the (Context, AttributeSet) constructor.
 */
package com.dorvolia.src.view;

import android.content.Context;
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

public class VFAwaitingModerationView extends LinearLayout {

    private RelativeLayout awaitingModerationHolder;
    private VFImageView awaitingModerationImage;
    private VFTextView awaitingModerationText;

    public VFAwaitingModerationView(Context context) {
        super(context);
    }

    public VFAwaitingModerationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.cview_awaiting_moderation, this, true);

        // The generic findViewById takes each child's type from the field it is assigned to, so no
        // casts are written. A child of a different type in the layout fails at runtime with a
        // ClassCastException.
        awaitingModerationHolder = layout.findViewById(R.id.awaiting_moderation_holder);
        awaitingModerationImage = layout.findViewById(R.id.awaiting_moderation_icon);
        awaitingModerationText = layout.findViewById(R.id.awaiting_moderation_text);
        awaitingModerationText.setTextColor(VFDefaultColors.getInstance().colorWarningDefault(null));
        awaitingModerationText.setTypeface(VFDefaultFonts.getInstance().fontMediumDefault);
        // The text is uppercased after translation, so the label shows the translated string in
        // capitals whatever case the translation uses.
        String text = TranslationsService.getInstance().getLocalizedString(StringKey.awaitingModeration).toUpperCase();
        awaitingModerationText.setText(text);
    }

    public VFAwaitingModerationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applySettings(VFSettings settings) {
        awaitingModerationText.setTypeface(settings.fonts.fontMedium);
    }

}
