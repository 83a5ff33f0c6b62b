/*
 * A spinner that every constructor sets to indeterminate with the progress_bar_style drawable;
 * applySettings recolours it with the primary colour.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.galveren.dorvolia.R;
import com.dorvolia.src.model.local.VFSettings;

/**
 * Indeterminate spinner tinted with the SDK colours.
 */
public class VFLoadingView extends ProgressBar {

    public VFLoadingView(Context context) {
        super(context);
        init();
    }

    public VFLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VFLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setIndeterminate(true);
        setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_bar_style));
    }

    public void applySettings(VFSettings settings) {
        setLoadingColor(settings.colors.colorPrimary);
    }

    public void setLoadingColor(int color) {
        // mutate() gives this drawable its own state, so the filter does not tint other drawables
        // loaded from the same resource. SRC_IN keeps the drawable's shape and replaces its
        // colour.
        getIndeterminateDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
