// Stand-in for the unserved pixplicity Sharp SVG library: hands the markup on to the served
// androidsvg renderer, which parses it and draws it into the view's picture.
package com.pixplicity.sharp;

import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public final class Sharp {
    private final SVG svg;

    private Sharp(SVG svg) {
        this.svg = svg;
    }

    public static Sharp loadString(String svg) {
        try {
            return new Sharp(SVG.getFromString(svg));
        } catch (SVGParseException e) {
            throw new IllegalArgumentException("Not SVG markup", e);
        }
    }

    public void into(ImageView view) {
        view.setImageDrawable(new PictureDrawable(svg.renderToPicture()));
    }
}
