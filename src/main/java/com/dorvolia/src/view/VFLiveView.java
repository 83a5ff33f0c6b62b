/*
 * A badge view that inflates cview_liveview into itself and keeps its background and text children
 * in fields. applySettings then styles them from VFSettings: a 4 dp rounded rectangle in the
 * theme's warning colour, behind bold text in the theme's background colour. Every constructor
 * sets the fields, so applySettings may be called at any time after construction.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.galveren.dorvolia.R;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.utils.AndroidUtils;

/**
 * The "live" badge of the live blog.
 */
public class VFLiveView extends RelativeLayout {

    private RelativeLayout background;
    private VFTextView text;

    public VFLiveView(Context context) {
        super(context);
        inflateLayout();
    }

    /**
     * This constructor repeats inflateLayout's steps inline, so a change to the layout or to the
     * child ids has to be made in both places.
     */
    public VFLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the root passed in, which is this view itself;
        // that is why the cast to RelativeLayout holds.
        RelativeLayout liveRelative = (RelativeLayout) layoutInflater.inflate(R.layout.cview_liveview, this, true);

        background = liveRelative.findViewById(R.id.live_view_background);
        text = liveRelative.findViewById(R.id.live_view_text);
    }

    public VFLiveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout liveRelative = (RelativeLayout) layoutInflater.inflate(R.layout.cview_liveview, this, true);

        background = liveRelative.findViewById(R.id.live_view_background);
        text = liveRelative.findViewById(R.id.live_view_text);
    }

    public void applySettings(VFSettings settings) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // The 4 dp radius is converted to pixels for the current density, which gives 12 px at 480
        // dpi.
        shape.setCornerRadius(AndroidUtils.convertDpToPixel(4.0f, getContext()));
        shape.setColor(VFDefaultColors.getInstance().colorWarningDefault(settings.colors.theme));
        background.setBackground(shape);

        text.setTextColor(VFDefaultColors.getInstance().colorBackgroundDefault(settings.colors.theme));
        text.setTypeface(settings.fonts.fontBold);
    }
}
