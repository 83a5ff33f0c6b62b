/*
 * A text view that can report whether its laid-out text differs from the text it was given.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VFTextView extends AppCompatTextView {

    public VFTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VFTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns false before the first layout, when getLayout() is null.
     */
    public boolean isEllipsized() {
        return getLayout() != null && !getLayout().getText().toString().equals(getText().toString());
    }

}
