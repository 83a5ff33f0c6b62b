/*
 * Draws a toggleable featured chip. setActive paints the icon, the label and a 1 dp rounded border
 * in the primary color when active, or in the theme's text and border colors when not.
 * applySettings stores the primary color and the theme, then calls setActive with the current
 * state, so a settings change repaints the chip without losing whether it is active. Click
 * listeners are attached to the inner featured_holder rather than to this view.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.galveren.dorvolia.R;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFDefaultFonts;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.utils.AndroidUtils;

/**
 * Featured cview
 */

public class VFFeaturedView extends RelativeLayout {

    private VFTextView featuredText;
    private VFImageView featuredImage;
    /**
     * Starts as the default primary color and is replaced by the settings' primary color in
     * applySettings.
     */
    private int colorPrimary;
    private boolean isActive;
    private RelativeLayout holderLayout;
    /**
     * Stays null until applySettings runs, so before then the inactive colors are looked up with a
     * null theme.
     */
    private VFTheme selectedTheme;

    /**
     * Constructor
     * @param context
     */
    public VFFeaturedView(Context context) {
        super(context);
    }

    /**
     * Constructor with attributes
     * @param context
     * @param attrs
     */
    public VFFeaturedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        colorPrimary = VFDefaultColors.getInstance().colorPrimaryDefault(null);

        holderLayout = (RelativeLayout) layoutInflater.inflate(R.layout.cview_featured, this, true);

        featuredImage = holderLayout.findViewById(R.id.featured_icon);

        featuredText = holderLayout.findViewById(R.id.featured_text);
        featuredText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.featured));
        featuredText.setTypeface(VFDefaultFonts.getInstance().fontMediumDefault);
    }

    /**
     * Constructor with defaut style
     * @param context
     * @param attrs
     * @param defStyle
     */
    public VFFeaturedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set the active state
     * @param active
     */
    public void setActive(boolean active) {
        isActive = active;

        // A new drawable is built on each call, so no earlier border or corner setting carries
        // over.
        GradientDrawable shape = new GradientDrawable();

        if (isActive) {
            featuredImage.setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN);
            featuredText.setTextColor(colorPrimary);

            // The int cast truncates the converted width to whole pixels, so a value of 2.6
            // becomes 2.
            shape.setStroke((int)AndroidUtils.convertDpToPixel(1.0f, getContext()), colorPrimary);
        } else {
            featuredImage.setColorFilter(VFDefaultColors.getInstance().colorText1Default(selectedTheme), PorterDuff.Mode.SRC_IN);
            featuredText.setTextColor(VFDefaultColors.getInstance().colorText1Default(selectedTheme));

            shape.setStroke((int) AndroidUtils.convertDpToPixel(1.0f, getContext()), VFDefaultColors.getInstance().colorBorder1Default(selectedTheme));
        }

        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(AndroidUtils.convertDpToPixel(5.0f, getContext().getApplicationContext()));

        holderLayout.setBackground(shape);
    }

    /**
     * Apply the SDK settings
     * @param settings
     */
    public void applySettings(VFSettings settings) {
        featuredText.setTypeface(settings.fonts.fontMedium);

        colorPrimary = settings.colors.colorPrimary;

        selectedTheme = settings.colors.theme;

        // Re-runs setActive with the stored state so the new colors take effect. isActive is false
        // until setActive is first called.
        setActive(isActive);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        holderLayout.findViewById(R.id.featured_holder).setOnClickListener(l);
    }
}
