/*
 * A single callback that PermissionOperateVideoToText calls with the combined permission result.
 */
package com.xj.tool.trans.ui.util;

/**
 * 权限回调
 */
public interface PermissionGrantCallVideoback {
    void onPermissionGrantVideo(boolean result);
}
