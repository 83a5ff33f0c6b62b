/*
 * A rounded button built from an inner background layout that holds a label and a loading spinner.
 * setEnabled owns the background: each call draws a fresh rectangle with 5dp corners, grey when
 * disabled and colorPrimary when enabled, and also sets clickability. applySettings updates
 * colorPrimary and the font, then calls setEnabled with the current state to repaint. Clicks and
 * size changes go to the inner background layout, not to this view.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galveren.dorvolia.R;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFDefaultFonts;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.utils.AndroidUtils;

public class VFButton extends RelativeLayout {

    private RelativeLayout buttonBackground;
    private VFLoadingView loadingView;
    private TextView buttonText;
    /**
     * Package-visible. setEnabled reads it each time it draws the enabled background, so it must
     * be updated before that call to take effect.
     */
    int colorPrimary;


    public VFButton(Context context) {
        super(context);
    }

    public VFButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        colorPrimary = VFDefaultColors.getInstance().colorPrimaryDefault(null);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.cview_button, this, true);
        buttonBackground = layout.findViewById(R.id.button_background);
        buttonText = (VFTextView) buttonBackground.findViewById(R.id.button_text);
        loadingView = (VFLoadingView) buttonBackground.findViewById(R.id.button_loading);
        // The spinner is tinted white once here, and applySettings does not change it.
        loadingView.setLoadingColor(Color.WHITE);
        buttonText.setTypeface(VFDefaultFonts.getInstance().fontMediumDefault);
    }

    public VFButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the label's space in the layout, so the button keeps
        // its size while the spinner shows.
        buttonText.setVisibility(loading ? INVISIBLE : VISIBLE);
    }

    public void applySettings(VFSettings settings) {
        colorPrimary = settings.colors.colorPrimary;
        buttonText.setTypeface(settings.fonts.fontMedium);
        setEnabled(this.isEnabled());
    }


    public void setTextColor( int color) {
        buttonText.setTextColor(color);
    }

    public void setText( String color) {
        buttonText.setText(color);
    }

    @Override
    public void setOnClickListener( OnClickListener l) {
        buttonBackground.setOnClickListener(l);
    }

    public void setFullSize(){
        // Replaces the inner background's layout params with match-parent in both directions,
        // which drops any other params it had, such as margins or rules.
        buttonBackground.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        super.setClickable(enabled);
        GradientDrawable backgroundDrawable = new GradientDrawable();
        if(!enabled){
            backgroundDrawable.setColor(Color.GRAY);
        } else {
            backgroundDrawable.setColor(colorPrimary);
        }
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setCornerRadius(AndroidUtils.convertDpToPixel(5, getContext().getApplicationContext()));

        buttonBackground.setBackground(backgroundDrawable);
    }
}
