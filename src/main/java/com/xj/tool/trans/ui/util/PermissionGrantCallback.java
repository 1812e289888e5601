/*
 * A single callback that PermissionOperateManager calls with whether every requested permission
 * was granted.
 */
package com.xj.tool.trans.ui.util;

/**
 * 权限回调
 */
public interface PermissionGrantCallback {
    void onPermissionGrant(boolean result);
}
