/*
 * Holds the app's C2D_MESSAGE permission name as a constant string.
 */
package com.bratato.wallpapers.hd;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.bratato.wallpapers.hd.permission.C2D_MESSAGE";
    }
}
