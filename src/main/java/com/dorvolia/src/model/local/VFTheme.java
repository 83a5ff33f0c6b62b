/*
 * Light or dark theme; VFDefaultColors picks its dark colours only for dark.
 */
package com.dorvolia.src.model.local;

public enum VFTheme {
    light,
    dark
}
