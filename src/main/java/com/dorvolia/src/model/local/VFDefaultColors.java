/*
 * Maps each colour role to a light and a dark colour resource and resolves the pair for a theme
 * through a shared instance. Every getter passes its two resource ids to one helper, which picks
 * one by theme and reads it through DorvoLia.context, so that context must be set before any
 * getter runs. Colours are looked up on each call, not cached.
 */
package com.dorvolia.src.model.local;

import androidx.core.content.ContextCompat;

import com.dorvolia.src.DorvoLia;
import com.galveren.dorvolia.R;

/**
 * The SDK's default colours for each theme; a null theme counts as light.
 */
public class VFDefaultColors {

    private static VFDefaultColors instance;

    /**
     * Created lazily on the first call; synchronized so that concurrent first calls still produce
     * a single instance.
     */
    public static synchronized VFDefaultColors getInstance() {
        if (instance == null) {
            instance = new VFDefaultColors();
        }
        return instance;
    }

    /**
     * Only VFTheme.dark selects the dark resource, and every other value takes the light one. For
     * example, colorText1Default(VFTheme.dark) resolves R.color.vfColorText1Dark, while
     * colorText1Default(VFTheme.light) resolves R.color.vfColorText1.
     */
    private int color(VFTheme theme, int light, int dark) {
        return ContextCompat.getColor(DorvoLia.context, theme == VFTheme.dark ? dark : light);
    }

    public int colorText1Default(VFTheme theme) {
        return color(theme, R.color.vfColorText1, R.color.vfColorText1Dark);
    }

    public int colorText2Default(VFTheme theme) {
        return color(theme, R.color.vfColorText2, R.color.vfColorText2Dark);
    }

    public int colorPrimaryDefault(VFTheme theme) {
        return color(theme, R.color.vfColorPrimary, R.color.vfColorPrimaryDark);
    }

    public int colorPrimaryLightDefault(VFTheme theme) {
        return color(theme, R.color.vfColorPrimaryLight, R.color.vfColorPrimaryLightDark);
    }

    public int colorBackgroundDefault(VFTheme theme) {
        return color(theme, R.color.vfColorBackground, R.color.vfColorBackgroundDark);
    }

    public int colorSeparatorDefault(VFTheme theme) {
        return color(theme, R.color.vfColorSeparator, R.color.vfColorSeparatorDark);
    }

    public int colorBorder1Default(VFTheme theme) {
        return color(theme, R.color.vfColorBorder1, R.color.vfColorBorder1Dark);
    }

    public int colorIconsDefault(VFTheme theme) {
        return color(theme, R.color.vfColorIcons, R.color.vfColorIconsDark);
    }

    public int colorInputBoxDefault(VFTheme theme) {
        return color(theme, R.color.vfColorInputBox, R.color.vfColorInputBoxDark);
    }

    public int colorWarningDefault(VFTheme theme) {
        return color(theme, R.color.vfColorWarning, R.color.vfColorWarningDark);
    }

    public int colorPinnedBadgeDefault(VFTheme theme) {
        return color(theme, R.color.vfColorPinnedBadge, R.color.vfColorPinnedBadgeDark);
    }

    public int colorEditorPickDefault(VFTheme theme) {
        return color(theme, R.color.vfColorEditorPick, R.color.vfColorEditorPickDark);
    }

    /**
     * This getter and the three after it lack the Default suffix, but they resolve the same way as
     * the others.
     */
    public int colorAuthorBadge(VFTheme theme) {
        return color(theme, R.color.vfColorAuthorBadge, R.color.vfColorAuthorBadgeDark);
    }

    public int colorModeratorBadge(VFTheme theme) {
        return color(theme, R.color.vfColorModeratorBadge, R.color.vfColorModeratorBadgeDark);
    }

    public int colorNewCommentText(VFTheme theme) {
        return color(theme, R.color.vfColorNewCommentText, R.color.vfColorNewCommentTextDark);
    }

    public int colorThreadingLines(VFTheme theme) {
        return color(theme, R.color.vfColorThreadingLines, R.color.vfColorThreadingLinesDark);
    }
}
