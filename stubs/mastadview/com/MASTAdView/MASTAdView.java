// Stand-in for the unserved MASTAdView ad SDK: a plain empty view (the app only declares a field of it).
package com.MASTAdView;

import android.content.Context;
import android.view.ViewGroup;

public class MASTAdView extends ViewGroup {
    public MASTAdView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
