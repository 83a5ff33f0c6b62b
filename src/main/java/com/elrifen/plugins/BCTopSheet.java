/*
 * Chooses a background and text colour pair from a type string and hands the content with both
 * colours to the activity's showMessage.
 */
package com.elrifen.plugins;

import nl.vi.App;
import nl.vi.R;
import nl.vi.shared.base.mvp.BaseActivity;

public class BCTopSheet {

    public String content, type;
    public BaseActivity mBaseActivity;

    public static final String WHITE = "white";
    public static final String BLUE = "blue";

    public BCTopSheet(BaseActivity baseActivity, String content, String type) {
        this.mBaseActivity = baseActivity;
        this.content = content;
        this.type = type;
    }

    /**
     * BLUE gives light blue and WHITE gives white. Any other value, such as the "" a plugin passes
     * for a missing type, falls back to light blue. type must be non-null because equals is called
     * on it.
     */
    public int getBackgroundColor() {
        if (type.equals(BLUE))
            return App.getColorCompat(R.color.light_blue);
        else if (type.equals(WHITE))
            return App.getColorCompat(R.color.white);
        else
            return App.getColorCompat(R.color.light_blue);
    }

    /**
     * Inverts getBackgroundColor: white text on light blue, light blue text on white.
     */
    public int getFontColor() {
        if (type.equals(BLUE))
            return App.getColorCompat(R.color.white);
        else if (type.equals(WHITE))
            return App.getColorCompat(R.color.light_blue);
        else
            return App.getColorCompat(R.color.white);
    }

    public void show() {
        mBaseActivity.showMessage(content, getBackgroundColor(), getFontColor());
    }

}
