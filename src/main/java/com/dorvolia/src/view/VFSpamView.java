/*
 * A spam warning row that inflates its layout into this LinearLayout and shows an upper-cased
 * localized label in the default warning colour and medium font. applySettings switches the label
 * to the configured medium font and tints both the label and the icon with the warning colour for
 * the settings' theme.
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

public class VFSpamView extends LinearLayout {

    private RelativeLayout spamHolder;

    private VFImageView spamIcon;
    private VFTextView spamText;

    public VFSpamView(Context context) {
        super(context);
    }

    public VFSpamView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.cview_spam, this, true);

        spamHolder = view.findViewById(R.id.spam_holder);
        // Only the two-argument constructor finds these children, so applySettings depends on it
        // having run. The icon gets no tint here and keeps the layout's colour until
        // applySettings.
        spamIcon = (VFImageView) view.findViewById(R.id.spam_icon);
        spamText = (VFTextView) view.findViewById(R.id.spam_text);

        spamText.setTextColor(VFDefaultColors.getInstance().colorWarningDefault(null));
        spamText.setTypeface(VFDefaultFonts.getInstance().fontMediumDefault);
        // toUpperCase() without arguments uses the device's default locale for the case mapping.
        spamText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.spamContent).toUpperCase());
    }

    public VFSpamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applySettings(VFSettings settings) {
        spamText.setTypeface(settings.fonts.fontMedium);
        spamIcon.setColorFilter(VFDefaultColors.getInstance().colorWarningDefault(settings.colors.theme), PorterDuff.Mode.SRC_IN);
        spamText.setTextColor(VFDefaultColors.getInstance().colorWarningDefault(settings.colors.theme));
    }

}
