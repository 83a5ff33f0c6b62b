/*
 * Shows an icon and an uppercase localized "disabled" label in the warning colour. The constructor
 * colours only the label, using the default for a null theme. applySettings sets the font and
 * tints both the label and the icon with the warning colour for the settings' theme, so the icon
 * is tinted only after applySettings. Binding happens only in the (Context, AttributeSet)
 * constructor.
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

public class VFDisabledView extends LinearLayout {

    private RelativeLayout disabledHolder;
    private VFImageView disabledImage;
    private VFTextView disabledText;

    public VFDisabledView(Context context) {
        super(context);
    }

    public VFDisabledView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.cview_disabled, this, true);

        disabledHolder = layout.findViewById(R.id.disabled_holder);
        disabledImage = layout.findViewById(R.id.disabled_icon);
        disabledText = layout.findViewById(R.id.disabled_text);
        disabledText.setTextColor(VFDefaultColors.getInstance().colorWarningDefault(null));
        disabledText.setTypeface(VFDefaultFonts.getInstance().fontMediumDefault);
        // The translated string is uppercased after lookup, so the label shows capitals whatever
        // case the translation uses.
        String text = TranslationsService.getInstance().getLocalizedString(StringKey.disabled).toUpperCase();
        disabledText.setText(text);

    }

    public VFDisabledView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applySettings(VFSettings settings) {
        disabledText.setTypeface(settings.fonts.fontMedium);
        disabledText.setTextColor(VFDefaultColors.getInstance().colorWarningDefault(settings.colors.theme));
        // SRC_IN keeps the icon's alpha shape and replaces its colour with the warning colour.
        disabledImage.setColorFilter(VFDefaultColors.getInstance().colorWarningDefault(settings.colors.theme) , PorterDuff.Mode.SRC_IN);

    }

}
