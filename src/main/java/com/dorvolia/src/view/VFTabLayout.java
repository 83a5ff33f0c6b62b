/*
 * A Material TabLayout that applies the configured medium font to each tab's text again after
 * every layout pass. applySettings only stores the settings and onLayout reads the font from them,
 * so tabs added later also get it on the next layout.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;
import com.dorvolia.src.model.local.VFSettings;

public class VFTabLayout extends TabLayout {

    private VFSettings settings;

    public VFTabLayout(Context context) {
        super(context);
    }

    public VFTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VFTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The tab strip is taken as the first child, and only direct children of each tab that are
        // AppCompatTextView instances are changed. applySettings must be called before the first
        // layout, since the loop reads settings.
        super.onLayout(changed, l, t, r, b);

        // Apply the configured font to the text view of every tab
        ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        int tabCount = tabStrip.getChildCount();
        for(int i = 0; i < tabCount; i++){
            ViewGroup tab = (ViewGroup) tabStrip.getChildAt(i);
            int tabChildsCount = tab.getChildCount();
            for(int j = 0; j < tabChildsCount; j++) {
                View tabViewChild = tab.getChildAt(j);
                if(tabViewChild instanceof AppCompatTextView) {
                    ((TextView) tabViewChild).setTypeface(settings.fonts.fontMedium);
                }
            }
        }
    }

    public void applySettings(VFSettings settings) {
        this.settings = settings;
    }
}
