// Stand-in for the unserved pixplicity Sharp SVG library: checks that the markup is an SVG
// document and hands the view an empty drawable in its place; no vector rendering is done.
package com.pixplicity.sharp;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

public final class Sharp {
    private Sharp() {
    }

    public static Sharp loadString(String svg) {
        if (svg == null || !svg.contains("<svg")) {
            throw new IllegalArgumentException("Not SVG markup");
        }
        return new Sharp();
    }

    public void into(ImageView view) {
        view.setImageDrawable(new ColorDrawable(0));
    }
}
