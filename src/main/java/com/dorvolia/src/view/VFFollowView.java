/*
 * Renders a follow button that switches between the localized follow and following labels and a
 * spinner. setFollowButtonActive redraws a 4 dp rounded background. Once settings are stored, it
 * colors the text and a 1 dp border with the primary color when active, or with the theme's second
 * text color when not. applySettings saves the settings, sets the font and reapplies the current
 * state, and setLoading swaps the label for the spinner.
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
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.utils.AndroidUtils;

/**
 * Folllow cview
 */

public class VFFollowView extends RelativeLayout {

    private VFTextView followText;
    /**
     * Null until applySettings runs. While it is null, setFollowButtonActive changes only the
     * label and draws a background with no border.
     */
    private VFSettings settings;
    private RelativeLayout followHolder;
    private VFLoadingView followLoading;

    private boolean isActive;

    /**
     * Constructor
     * @param context
     */
    public VFFollowView(Context context) {
        super(context);
    }

    /**
     * Constructor with atributes
     * @param context
     * @param attrs
     */
    public VFFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout followRelative = (RelativeLayout) layoutInflater.inflate(R.layout.cview_follow, this, true);

        followText = followRelative.findViewById(R.id.follow_text);

        followLoading = followRelative.findViewById(R.id.follow_loading);

        followHolder = followRelative.findViewById(R.id.follow_holder);
    }

    /**
     * Constructor with default style
     * @param context
     * @param attrs
     * @param defStyle
     */
    public VFFollowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set the active state
     * @param active
     */
    public void setFollowButtonActive(boolean active) {
        isActive = active;

        // A new drawable is built on each call, so a state drawn without settings never inherits a
        // stroke from an earlier call.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(AndroidUtils.convertDpToPixel(4.0f, getContext()));

        if (isActive) {
            followText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.following));

            if (settings != null) {
                followText.setTextColor(settings.colors.colorPrimary);

                shape.setStroke((int) AndroidUtils.convertDpToPixel(1.0f, getContext()), settings.colors.colorPrimary);
            }
        } else {
            if (settings != null) {
                followText.setTextColor(VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));

                shape.setStroke((int) AndroidUtils.convertDpToPixel(1.0f, getContext()), VFDefaultColors.getInstance().colorText2Default(settings.colors.theme));
            }

            followText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.follow));
        }

        followHolder.setBackground(shape);
    }

    /**
     * Set the loading state
     * @param isLoading
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            followLoading.setVisibility(View.VISIBLE);
            // The label is set to GONE, so it takes no layout space while the spinner shows.
            // Passing false hides the spinner and restores the label.
            followText.setVisibility(View.GONE);
        } else {
            followLoading.setVisibility(View.GONE);
            followText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set the loading color
     * @param color
     */
    public void setLoadingColor(int color) {
        // Tints the spinner's indeterminate drawable with SRC_IN, so its shape is drawn entirely
        // in the given color.
        followLoading.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Apply the SDK settings
     * @param settings
     */
    public void applySettings(VFSettings settings) {
        // Stored before repainting, because setFollowButtonActive reads this field to pick the
        // colors.
        this.settings = settings;

        followText.setTypeface(settings.fonts.fontMedium);

        // Reapplies the last state, which is false if none was set, so the button picks up the new
        // colors.
        setFollowButtonActive(isActive);
    }
}
