/*
 * Hook that receives a view, its kind and the current theme, so the listener can restyle that
 * view.
 */
package com.dorvolia.src.interfaces;

import android.view.View;

import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFTheme;

public interface VFCustomUIInterface {
    void customizeView(VFTheme theme, VFCustomViewType customViewType, View view);
}
