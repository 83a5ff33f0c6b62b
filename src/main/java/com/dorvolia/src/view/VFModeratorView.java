/*
 * Shows a moderator badge whose icon and localized label share the moderator badge color. The
 * attribute constructor inflates and styles the badge. applySettings swaps the font, stores the
 * theme and recolors both the icon and the label for it. Only the attribute constructor binds the
 * child views.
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

/**
 * Moderator cview
 */

public class VFModeratorView extends RelativeLayout {

    private VFTextView featuredText;
    private VFImageView featuredImage;
    private RelativeLayout holderLayout;
    /**
     * Null until applySettings sets it from the settings' theme.
     */
    private VFTheme selectedTheme;

    /**
     * Constructor
     * @param context
     */
    public VFModeratorView(Context context) {
        super(context);
    }

    /**
     * Constructor with attributes
     * @param context
     * @param attrs
     */
    public VFModeratorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The inflater returns this view because attach is true, so holderLayout is this view
        // itself.
        holderLayout = (RelativeLayout) layoutInflater.inflate(R.layout.cview_moderator, this, true);

        featuredImage = holderLayout.findViewById(R.id.moderator_icon);
        // selectedTheme is still null here, so the constructor colors the badge with a null theme,
        // the same way the other views style themselves before settings arrive.
        featuredImage.setColorFilter(VFDefaultColors.getInstance().colorModeratorBadge(selectedTheme), PorterDuff.Mode.SRC_IN);

        featuredText = holderLayout.findViewById(R.id.moderator_text);
        featuredText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.moderator));
        featuredText.setTypeface(VFDefaultFonts.getInstance().fontMediumDefault);
        featuredText.setTextColor(VFDefaultColors.getInstance().colorModeratorBadge(selectedTheme));
    }

    /**
     * Constructor with default style
     * @param context
     * @param attrs
     * @param defStyle
     */
    public VFModeratorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Apply the SDK settings
     * @param settings
     */
    public void applySettings(VFSettings settings) {
        featuredText.setTypeface(settings.fonts.fontMedium);

        selectedTheme = settings.colors.theme;
        // Both the icon and the label are recolored here, because the constructor chose their
        // colors without a theme.
        featuredImage.setColorFilter(VFDefaultColors.getInstance().colorModeratorBadge(selectedTheme), PorterDuff.Mode.SRC_IN);
        featuredText.setTextColor(VFDefaultColors.getInstance().colorModeratorBadge(selectedTheme));
    }
}
