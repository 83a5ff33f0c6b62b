/*
 * Draws a bordered "all comments" label that switches between two looks. When active, the text and
 * a 1dp outline use the primary colour; when inactive, they use the theme's text and border
 * colours. applySettings stores the font, primary colour and theme, then replays setActive with
 * the current flag, so the new colours appear without changing the state. Click listeners go to an
 * inner holder view rather than this view.
 */
package com.dorvolia.src.view;

import android.content.Context;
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

public class VFAllCommentsView extends RelativeLayout {

    private VFTextView allCommentsText;
    private RelativeLayout holderLayout;
    /**
     * Holds the last value passed to setActive. It is false until then, and applySettings reuses
     * it to redraw.
     */
    private boolean isActive;
    private int colorPrimary;
    /**
     * Null until applySettings runs, so the inactive colours come from the defaults for a null
     * theme.
     */
    private VFTheme selectedTheme;

    public VFAllCommentsView(Context context) {
        super(context);
    }

    public VFAllCommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        colorPrimary = VFDefaultColors.getInstance().colorPrimaryDefault(null);
        // inflate with attachToRoot true returns this view, so the background that setActive sets
        // on holderLayout is this view's own background.
        holderLayout = (RelativeLayout) inflater.inflate(R.layout.cview_all_comments, this, true);
        allCommentsText = (VFTextView) holderLayout.findViewById(R.id.all_comments_text);
        allCommentsText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.allComments));
        allCommentsText.setTypeface(VFDefaultFonts.getInstance().fontMediumDefault);
    }

    public VFAllCommentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setActive(boolean isActive) {
        this.isActive = isActive;
        // Each call builds a new drawable, so repeated calls replace the background rather than
        // change a shared one.
        GradientDrawable backgroundDrawable = new GradientDrawable();
        if (isActive) {
            allCommentsText.setTextColor(colorPrimary);
            backgroundDrawable.setStroke((int)AndroidUtils.convertDpToPixel(1,getContext()), colorPrimary);
        } else {
            allCommentsText.setTextColor(VFDefaultColors.getInstance().colorText1Default(selectedTheme));
            backgroundDrawable.setStroke((int) AndroidUtils.convertDpToPixel(1,getContext()),
                    VFDefaultColors.getInstance().colorBorder1Default(selectedTheme));
        }
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setCornerRadius(AndroidUtils.convertDpToPixel(5, getContext().getApplicationContext()));

        holderLayout.setBackground(backgroundDrawable);

    }

    public void applySettings(VFSettings settings) {
        allCommentsText.setTypeface(settings.fonts.fontMedium);
        colorPrimary = settings.colors.colorPrimary;
        selectedTheme = settings.colors.theme;
        setActive(isActive);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Because of this override, a listener set on this view is attached only to the inner
        // holder, and the outer view itself gets none.
        holderLayout.findViewById(R.id.all_comments_holder).setOnClickListener(l);
    }
}
