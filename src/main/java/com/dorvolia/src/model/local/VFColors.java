package com.dorvolia.src.model.local;

import com.dorvolia.src.Constants;

import java.io.Serializable;

/**
 * The VFColors class is used to define the SDK color.
 */
public class VFColors implements Serializable {

    public VFTheme theme;
    public int colorPrimary;
    public int colorPrimaryLight;
    public int colorBackground;
    public int colorSeparator;
    public int[] colorAvatars;
    /**
     * These flags mark caller-supplied background and separator colors, so setTheme recomputes
     * only the defaulted ones.
     */
    boolean hasCustomBackground;
    boolean hasCustomSeparator;

    /**
     * Creates an object VFColors
     * @param primary color primary.
     * @param primaryLight color primary light.
     */
    public VFColors(int primary, int primaryLight) {
        // Every constructor starts on the light theme; defaulted colors follow the light theme
        // until setTheme is called.
        theme = VFTheme.light;
        colorPrimary = primary;
        colorPrimaryLight = primaryLight;
        colorBackground = VFDefaultColors.getInstance().colorBackgroundDefault(theme);
        colorSeparator = VFDefaultColors.getInstance().colorSeparatorDefault(theme);
        colorAvatars = Constants.AVATAR_COLORS;
        hasCustomBackground = false;
        hasCustomSeparator = false;
    }

    /**
     * Creates an object VFColors
     * @param primary color primary.
     * @param primaryLight color primary light.
     * @param background color background.
     */
    public VFColors(int primary, int primaryLight, int background) {
        theme = VFTheme.light;
        colorPrimary = primary;
        colorPrimaryLight = primaryLight;
        colorBackground = background;
        colorSeparator = VFDefaultColors.getInstance().colorSeparatorDefault(theme);
        colorAvatars = Constants.AVATAR_COLORS;
        hasCustomBackground = true;
        hasCustomSeparator = false;
    }

    /**
     * Creates an object VFColors
     * @param primary color primary.
     * @param primaryLight color primary light.
     * @param background color background.
     * @param separator color separator.
     */
    public VFColors(int primary, int primaryLight, int background, int separator) {
        theme = VFTheme.light;
        colorPrimary = primary;
        colorPrimaryLight = primaryLight;
        colorBackground = background;
        colorSeparator = separator;
        colorAvatars = Constants.AVATAR_COLORS;
        hasCustomBackground = true;
        hasCustomSeparator = true;
    }

    public VFColors(int primary, int primaryLight, int background, int separator, int[] avatarColors)
    {
        theme = VFTheme.light;
        colorPrimary = primary;
        colorPrimaryLight = primaryLight;
        colorBackground = background;
        colorSeparator = separator;

        // The array must match Constants.AVATAR_COLORS in length or this throws
        // IllegalArgumentException; a null array throws NullPointerException here.
        if(avatarColors.length != Constants.AVATAR_COLORS.length) throw new IllegalArgumentException("The colorAvatars array must be of size "+Constants.AVATAR_COLORS.length);
        // Keeps the caller's array itself, not a copy.
        colorAvatars = avatarColors;

        hasCustomBackground = true;
        hasCustomSeparator = true;
    }

    /**
     * Method used to set the color theme
     *
     * @param theme chose the theme.
     * @see VFTheme
     */
    public void setTheme(VFTheme theme){
        this.theme = theme;

        // Must run after the theme is assigned, because the defaults are read from this.theme.
        recreateColors();
    }

    private void recreateColors()
    {
        if(!hasCustomBackground)
            colorBackground = VFDefaultColors.getInstance().colorBackgroundDefault(this.theme);

        if(!hasCustomSeparator)
            colorSeparator = VFDefaultColors.getInstance().colorSeparatorDefault(this.theme);
    }
}
