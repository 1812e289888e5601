/*
 * Null-safe emptiness test: a null list counts as empty.
 */
package com.xj.tool.trans.network.tool;

import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
