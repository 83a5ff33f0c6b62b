/*
 * A plain View whose only appearance is a background colour. applySettings sets that colour to
 * settings.colors.colorSeparator, and the layout decides the view's thickness.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dorvolia.src.model.local.VFSettings;

/**
 * Hairline between sections, painted in the separator colour.
 */
public class VFSeparatorView extends View {

    public VFSeparatorView(Context context) {
        super(context);
    }

    public VFSeparatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VFSeparatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void applySettings(VFSettings settings) {
        // Until this is called, the view keeps any background given by its XML or style.
        setBackgroundColor(settings.colors.colorSeparator);
    }
}
