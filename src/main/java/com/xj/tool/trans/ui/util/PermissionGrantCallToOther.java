/*
 * A single callback that PermissionOperateToOther calls with the combined result of a permission
 * request.
 */
package com.xj.tool.trans.ui.util;

/**
 * 权限回调
 */
public interface PermissionGrantCallToOther {
    void onPermissionGrantToOther(boolean result);
}
