/*
 * A single callback that PermissionOperateCut calls with the combined outcome of a permission
 * request.
 */
package com.xj.tool.trans.ui.util;

/**
 * 权限回调
 */
public interface PermissionGrantCut {
    void onPermissionGrantCut(boolean result);
}
