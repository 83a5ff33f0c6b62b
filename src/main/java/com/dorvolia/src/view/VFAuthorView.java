/*
 * Shows a localized author badge: an icon and a label, both tinted with the theme's author-badge
 * colour. The constructor paints them with the colour for a null theme, because selectedTheme is
 * not set yet. applySettings stores the settings' theme and repaints both, along with the medium
 * font.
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

public class VFAuthorView extends RelativeLayout {

    private VFTextView featuredText;
    private VFImageView featuredImage;
    private VFTheme selectedTheme;
    private RelativeLayout holderLayout;

    public VFAuthorView(Context context) {
        super(context);
    }

    public VFAuthorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only this constructor inflates the layout and binds the child fields that applySettings
        // uses.
        holderLayout = (RelativeLayout) inflater.inflate(R.layout.cview_author, this, true);

        featuredImage = (VFImageView) holderLayout.findViewById(R.id.author_icon);
        // selectedTheme is still null here, so colorAuthorBadge receives null. SRC_IN keeps the
        // icon's shape and replaces its pixels with that colour.
        featuredImage.setColorFilter(VFDefaultColors.getInstance().colorAuthorBadge(selectedTheme), PorterDuff.Mode.SRC_IN);
        featuredText = (VFTextView) holderLayout.findViewById(R.id.author_text);
        featuredText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.author));
        featuredText.setTypeface(VFDefaultFonts.getInstance().fontMediumDefault);
        featuredText.setTextColor(VFDefaultColors.getInstance().colorAuthorBadge(selectedTheme));
    }

    public VFAuthorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This changes the font and applies the theme's author-badge colour to the icon and text.
     */
    public void applySettings(VFSettings settings) {
        featuredText.setTypeface(settings.fonts.fontMedium);
        // The theme is stored before the two colour calls below so that both use it.
        selectedTheme = settings.colors.theme;
        featuredImage.setColorFilter(VFDefaultColors.getInstance().colorAuthorBadge(selectedTheme), PorterDuff.Mode.SRC_IN);
        featuredText.setTextColor(VFDefaultColors.getInstance().colorAuthorBadge(selectedTheme));
    }
}
