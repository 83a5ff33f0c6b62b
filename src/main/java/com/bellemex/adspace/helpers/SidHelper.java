package com.bellemex.adspace.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

public class SidHelper {
    private String sid;

    public SidHelper(String sid) {
        this.sid = sid;
    }

    /**
     * Parses the SID from the {@code attributeSet}.
     * If the attribute is missing, the sid field will be set with the
     * no_sid_in_xml string.
     *
     * @param context      The context of the caller.
     * @param attributeSet The attribute set to be parsed.
     */
    public void parseSIDFromAttributeSet(Context context, AttributeSet attributeSet) {
        Resources resource = context.getResources();
        String sid;


        // The namespace is built from the app package name, not res-auto, so only attributes under
        // that namespace are found.
        String xmlns = "http://schemas.android." + "com/apk/res/" + context.getPackageName();
        String sidAttribute = attributeSet.getAttributeValue(xmlns, "sid");
        // A missing attribute becomes the placeholder string, so sid is never null afterwards.
        if (sidAttribute == null) {
            sidAttribute = "no_sid_in_xml";
        }

        //If the value starts with an @, then it is referring to a @string resource id.
        if (sidAttribute.startsWith("@")) {
            // A value like "@123" is treated as string resource id 123. Non-numeric text after @
            // throws NumberFormatException, and an unknown id makes getString throw.
            int id = Integer.valueOf(sidAttribute.substring(1));
            sid = resource.getString(id);
        } else {
            sid = sidAttribute;
        }

        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
