/*
 * Lets the host supply ads for a fragment: the interval between them, the first position, and each
 * ad view by index.
 */
package com.dorvolia.src.interfaces;

import android.view.ViewGroup;

import com.dorvolia.src.fragments.base.VFFragment;

public interface VFAdInterface {
    int getAdInterval(VFFragment vffragment);

    int getFirstAdPosition(VFFragment vffragment);

    ViewGroup generateAd(VFFragment vffragment, int index);
}
