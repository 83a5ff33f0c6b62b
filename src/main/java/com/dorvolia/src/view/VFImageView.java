package com.dorvolia.src.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image cview
 */

public class VFImageView extends AppCompatImageView {
    /**
     * Constructor
     * @param context
     * @param attrs
     */
    public VFImageView(Context context, AttributeSet attrs) {
        // There is no constructor that takes only a Context, so this view is always built with
        // attributes, as during layout inflation.
        super(context, attrs);
    }

    /**
     * Constructor with default style
     * @param context
     * @param attrs
     * @param defStyle
     */
    public VFImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
