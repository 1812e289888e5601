package com.xj.tool.trans.tool.scan.util;

import android.os.Build;

/**
 * Which maker's system runs the device; each keeps its recorder's files in its own folder.
 */
public class RomUtil {

    private static boolean is(String maker) {
        return maker.equalsIgnoreCase(Build.MANUFACTURER) || maker.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isNubia() {
        return is("nubia");
    }

    public static boolean isMiui() {
        return is("Xiaomi");
    }

    public static boolean isOppo() {
        return is("OPPO");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isMeizu() {
        return is("Meizu");
    }

    public static boolean isTCL() {
        return is("TCL");
    }
}
