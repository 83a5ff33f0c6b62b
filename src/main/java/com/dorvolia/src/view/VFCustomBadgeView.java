/*
 * Draws a rounded text badge whose background is filled with the light primary colour and outlined
 * 1dp in the primary colour. Both colours start from the defaults for a null theme. applySettings
 * replaces them, along with the text font and colour, then redraws through setBackground. The
 * constructor binds customBadgeHolder before its setBackground call, which needs it.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.galveren.dorvolia.R;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFDefaultFonts;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.utils.AndroidUtils;

public class VFCustomBadgeView extends RelativeLayout {

    private RelativeLayout customBadgeHolder;
    private VFTextView customBadgeText;
    private int colorPrimary;
    private int colorPrimaryLight;

    public VFCustomBadgeView(Context context) {
        super(context);
    }

    public VFCustomBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.cview_custom_badge, this, true);
        colorPrimary = VFDefaultColors.getInstance().colorPrimaryDefault(null);
        colorPrimaryLight = VFDefaultColors.getInstance().colorPrimaryLightDefault(null);
        customBadgeText = (VFTextView) layout.findViewById(R.id.custom_badge_text);
        customBadgeText.setTypeface(VFDefaultFonts.getInstance().fontRegularDefault);
        customBadgeHolder = layout.findViewById(R.id.custom_badge_holder);
        setBackground();
    }

    public VFCustomBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This no-argument overload is separate from View.setBackground(Drawable). It builds a new
     * drawable from the stored colour fields on each call, so those fields must be set first, as
     * applySettings does.
     */
    public void setBackground() {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(colorPrimaryLight);
        backgroundDrawable.setStroke((int) AndroidUtils.convertDpToPixel(1,getContext()), colorPrimary);
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setCornerRadius(AndroidUtils.convertDpToPixel(5, getContext()));
        customBadgeHolder.setBackground(backgroundDrawable);
    }

    public void setText(String text) {
        customBadgeText.setText(text);
    }

    public void applySettings(VFSettings settings) {

        customBadgeText.setTypeface(settings.fonts.fontRegular);
        // The text colour is set only here, so before applySettings the label keeps whatever
        // colour the layout gives it.
        customBadgeText.setTextColor(settings.colors.colorPrimary);
        colorPrimary = settings.colors.colorPrimary;
        colorPrimaryLight  = settings.colors.colorPrimaryLight;
        setBackground();
    }
}
