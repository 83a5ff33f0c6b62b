/*
 * Defines a custom permission name as a string constant.
 */
package com.koushikdutta.urlimageviewhelper;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="nl.vi.permission.C2D_MESSAGE";
    }
}
