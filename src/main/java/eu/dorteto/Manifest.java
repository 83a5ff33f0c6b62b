/*
 * Holds a custom permission name for code in this package.
 */
package eu.dorteto;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="nl.vi.permission.C2D_MESSAGE";
    }
}
