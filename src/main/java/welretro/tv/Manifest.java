/*
 * Holds the package's C2D_MESSAGE permission name as an interned string constant.
 */
package welretro.tv;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="welretro.tv.permission.C2D_MESSAGE";
    }
}
