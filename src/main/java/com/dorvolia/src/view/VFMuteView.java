/*
 * Renders a mute toggle whose icon, label and color follow the muted state, plus a spinner for
 * pending changes. When muted, setMuteState shows the unmute icon and label in the primary color;
 * otherwise it shows the mute icon and label in the theme's first text color. applySettings stores
 * the theme and primary color, passes the settings to the spinner and repaints with the current
 * state.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.galveren.dorvolia.R;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;

/**
 * Mute cview
 */

public class VFMuteView extends RelativeLayout {

    private VFTextView muteText;
    private VFImageView muteImage;
    private VFLoadingView muteLoading;
    private VFTheme selectedTheme;

    /**
     * Set from the settings' primary color in applySettings and used only for the muted state.
     */
    private int activeColor;
    /**
     * Remembers the last state so applySettings can repaint it. It is false until setMuteState is
     * called.
     */
    private boolean muteButtonState;

    /**
     * Constructor
     * @param context
     */
    public VFMuteView(Context context) {
        super(context);
    }

    /**
     * Constructor with atributes
     * @param context
     * @param attrs
     */
    public VFMuteView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        RelativeLayout holderRelative = (RelativeLayout) layoutInflater.inflate(R.layout.cview_mute, this, true);
        muteText = holderRelative.findViewById(R.id.mute_text);

        muteImage = holderRelative.findViewById(R.id.mute_image);

        muteLoading = holderRelative.findViewById(R.id.mute_loading);
    }

    /**
     * Constructor with default style
     * @param context
     * @param attrs
     * @param defStyle
     */
    public VFMuteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set the muted state
     * @param muted
     */
    public void setMuteState(boolean muted) {
        muteButtonState = muted;

        if (muted) {
            // A muted state shows the unmute icon and action, because the button offers the
            // opposite of the current state.
            muteImage.setImageResource(R.drawable.icon_unmute);
            muteText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.unmuteAction));

            muteText.setTextColor(activeColor);
            muteImage.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN);
        } else {
            muteImage.setImageResource(R.drawable.icon_mute);

            muteText.setTextColor(VFDefaultColors.getInstance().colorText1Default(selectedTheme));

            muteText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.muteAction));
            muteImage.setColorFilter(VFDefaultColors.getInstance().colorText1Default(selectedTheme), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Set the loading state
     * @param isLoading
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            muteLoading.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the space of the label and icon, so the button
            // keeps its size while the spinner shows.
            muteText.setVisibility(View.INVISIBLE);
            muteImage.setVisibility(View.INVISIBLE);
        } else {
            muteLoading.setVisibility(View.GONE);
            muteText.setVisibility(View.VISIBLE);
            muteImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Apply the SDK settings
     * @param settings
     */
    public void applySettings(VFSettings settings) {
        // The theme and color are stored before setMuteState runs, because it reads them.
        selectedTheme = settings.colors.theme;

        muteText.setTypeface(settings.fonts.fontMedium);

        activeColor =settings.colors.colorPrimary;

        muteLoading.applySettings(settings);

        // Repaints with the stored state, which is false by default, so the new colors apply at
        // once.
        setMuteState(muteButtonState);
    }
}
