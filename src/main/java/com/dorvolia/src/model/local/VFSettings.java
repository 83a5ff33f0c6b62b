package com.dorvolia.src.model.local;

import java.io.Serializable;

/**
 * The VFSettings class holds the colors and fonts the SDK screens use.
 */
public class VFSettings implements Serializable {

    public VFColors colors;
    public VFFonts fonts;

    /**
     * Creates an object VFSettings with the default fonts.
     * @param colors the SDK colors.
     */
    public VFSettings(VFColors colors) {
        this.colors = colors;
        VFDefaultFonts defaults = VFDefaultFonts.getInstance();
        this.fonts = new VFFonts(defaults.fontLightDefault, defaults.fontRegularDefault, defaults.fontBoldDefault, defaults.fontMediumDefault, defaults.fontBoldDefault);
    }

    public VFSettings(VFColors colors, VFFonts fonts) {
        this.colors = colors;
        this.fonts = fonts;
    }
}
