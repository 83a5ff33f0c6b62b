/*
 * Reads ad space settings from a view's XML attributes in the res-auto app namespace and pushes
 * them into the given AdSpaceController. The sid value decides the defaults of the autostart and
 * autoupdate flags, while gpsenabled defaults to true.
 */
package com.bellemex.adspace.helpers;

import android.content.Context;
import android.util.AttributeSet;

import com.bellemex.adspace.AdSpaceController;
import com.bellemex.internal.util.StringUtils;

public class AttributesParseHelper {
    private AdSpaceController adSpaceController;

    public AttributesParseHelper(AdSpaceController adSpaceController) {
        this.adSpaceController = adSpaceController;
    }

    /**
     * Parses the attribute set in order to extract the AdSpace parameters.
     *
     * @param context      The context of the caller.
     * @param attributeSet The attribute set to parse.
     */
    public void parseAttributeSet(Context context, AttributeSet attributeSet) {
        // parse attributes from xml
        if (attributeSet != null) {
            String sid = attributeSet.getAttributeValue("http://schemas.android.com/apk/res-auto", "sid");

            boolean defaultAutostartValue = false;
            boolean defaultAutoupdateValue = false;
            // Only a non-null, non-blank sid turns both defaults on. With sid="" and no autostart
            // attribute, setAutoStart(false) is called. An explicit autostart or autoupdate
            // attribute still overrides either default.
            if (sid != null && !StringUtils.isBlank(sid)) {
                defaultAutoupdateValue = true;
                defaultAutostartValue = true;
            }

            boolean autostart = attributeSet.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "autostart", defaultAutostartValue);
            adSpaceController.setAutoStart(autostart);
            boolean autoupdate = attributeSet.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "autoupdate", defaultAutoupdateValue);
            adSpaceController.setAutoUpdate(autoupdate);
            boolean gpsEnabled = attributeSet.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "gpsenabled", true);
            adSpaceController.setGPSEnabled(gpsEnabled);
            // The raw sid is handed over after the three flags are set, and it is null when the
            // attribute is absent.
            adSpaceController.setSID(sid);
        }
    }
}
