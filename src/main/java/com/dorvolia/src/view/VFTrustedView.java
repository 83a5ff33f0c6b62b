/*
 * An author badge made of an icon and a localized author label, both coloured with the
 * author-badge colour for a theme. The two-argument constructor inflates the layout and colours
 * both parts while selectedTheme is still unassigned, so null is passed as the theme.
 * applySettings stores the theme from the settings, recolours both parts with it and sets the
 * medium font.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.galveren.dorvolia.R;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFDefaultFonts;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;

public class VFTrustedView extends RelativeLayout {

    private RelativeLayout holderLayout;

    private VFImageView featuredImage;
    private VFTextView featuredText;

    /**
     * Theme last received through applySettings. It stays null until then and is used for both the
     * icon tint and the label colour.
     */
    private VFTheme selectedTheme;

    public VFTrustedView(Context context) {
        super(context);
    }

    public VFTrustedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        holderLayout = (RelativeLayout) inflater.inflate(R.layout.cview_trusted, this, true);

        featuredImage = (VFImageView) holderLayout.findViewById(R.id.trusted_icon);
        featuredImage.setColorFilter(VFDefaultColors.getInstance().colorAuthorBadge(selectedTheme), PorterDuff.Mode.SRC_IN);

        featuredText = (VFTextView) holderLayout.findViewById(R.id.trusted_text);
        featuredText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.author));
        featuredText.setTypeface(VFDefaultFonts.getInstance().fontMediumDefault);
        featuredText.setTextColor(VFDefaultColors.getInstance().colorAuthorBadge(selectedTheme));
    }

    public VFTrustedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applySettings(VFSettings settings) {
        // The typeface and the theme's author-badge colour are applied to the views here.
        featuredText.setTypeface(settings.fonts.fontMedium);
        // Assigned before the two colour lookups below so that the icon and the label both use the
        // new theme.
        selectedTheme = settings.colors.theme;
        featuredImage.setColorFilter(VFDefaultColors.getInstance().colorAuthorBadge(selectedTheme), PorterDuff.Mode.SRC_IN);
        featuredText.setTextColor(VFDefaultColors.getInstance().colorAuthorBadge(selectedTheme));
    }

}
