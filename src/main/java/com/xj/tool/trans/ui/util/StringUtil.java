/*
 * Null and zero length count as empty; a string of only spaces does not.
 */
package com.xj.tool.trans.ui.util;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
