/*
 * A single callback that PermissionOperateVideoToAudio calls with whether the requested
 * permissions were granted.
 */
package com.xj.tool.trans.ui.util;

/**
 * 权限回调
 */
public interface PermissionGrantCallVideoToAudio {
    void onPermissionGrantVideoToAudio(boolean result);
}
