package com.dorvolia.src.fragments.base;

import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

/**
 * Base of the SDK's embeddable screens; hosts get it back in their layout and ad callbacks.
 */
public abstract class VFFragment extends Fragment {

    /**
     * The nearest ScrollView around the given view, or null when the host does not scroll it in
     * one.
     */
    protected ScrollView findScrollView(View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof ScrollView) {
                return (ScrollView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }
}
