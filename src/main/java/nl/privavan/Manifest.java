/*
 * Supplies the same custom permission name as a package constant.
 */
package nl.privavan;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="nl.vi.permission.C2D_MESSAGE";
    }
}
