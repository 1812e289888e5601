/*
 * Stateless helpers around Android runtime permissions: issuing a request, checking that a set is
 * fully granted, detecting that the system will not show a prompt rationale, reporting both facts
 * together through PermissionsGrantResultCallback, and opening the app's system settings page. The
 * reporting methods run both checks synchronously and invoke the callback on the calling thread.
 */
package com.xj.tool.trans.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

	private static final String TAG = PermissionUtil.class.getSimpleName();

	private PermissionUtil() { }

	public static void requestPermission(final Activity activity, final String[] permissions) {
		// Request code 0 is used when the caller supplies none.
		requestPermission(activity, permissions, 0);
	}

	public static void requestPermission(final Activity activity, final String[] permissions, final int reqId) {
		ActivityCompat.requestPermissions(activity, permissions, reqId);
	}

	/**
	 * 是否绝对拥有权限
	 */
	public static boolean isPermissionsAllGranted(Context context, String[] arrayPower) {
		boolean isAllGranted = true;
		// Checks every entry without stopping early; an empty array yields true.
		for (String per : arrayPower) {
			if (ContextCompat.checkSelfPermission(context, per) != PackageManager.PERMISSION_GRANTED) {
				isAllGranted = false;
			}
		}
		return isAllGranted;
	}

	/**
	 * 没有询问权限回调
	 */
	public static boolean isAnyPermissionNeverShowAgain(Activity activity, String[] permission) {
		// Flips to false if any permission would still show a rationale, so the result is true
		// only when every entry returns false from shouldShowRequestPermissionRationale. That call
		// also returns false for a permission never requested yet, so before a first request this
		// reports true; an empty array also yields true.
		boolean isAny = true;
		for (String per : permission) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, per)) {
				isAny = false;
			}
		}
		return isAny;
	}

    /**
     * 获取权限授权结果
     *
     * @param activity activity
     * @param callback 接口回调
     */
    public static void getPermissionGrantResult(Activity activity, PermissionsGrantResultCallback callback, String permission) {
        getPermissionGrantResult(activity, callback, permission, 0);
    }

    /**
     * 获取权限授权结果
     *
     * @param activity activity
     * @param callback 接口回调
     */
    public static void getPermissionGrantResult(Activity activity, PermissionsGrantResultCallback callback, String permission, int reaId) {
        // Wraps the single permission in an array so the set checks apply; isForbid can be true
        // while isAllow is true, because a granted permission shows no rationale.
        boolean isAllow = isPermissionsAllGranted(activity, new String[]{permission});
        boolean isForbid = isAnyPermissionNeverShowAgain(activity, new String[] {permission});
        // With a null callback the checks still run but nothing is reported.
        if (callback != null) {
            callback.onPermissionGrant(reaId, isAllow, isForbid);
        }
    }

    /**
     * 获取权限授权结果
     *
     * @param activity activity
     * @param callback 接口回调
     * @param arrayPer 权限集合
     */
    public static void getNecessaryPermissionsGrantResult(Activity activity, PermissionsGrantResultCallback callback, String[] arrayPer) {
        getNecessaryPermissionsGrantResult(activity, callback, arrayPer, 0);
    }

    /**
     * 获取权限授权结果
     *
     * @param activity activity
     * @param callback 接口回调
     * @param arrayPer 权限集合
     */
    public static void getNecessaryPermissionsGrantResult(Activity activity, PermissionsGrantResultCallback callback, String[] arrayPer, int reaId) {
        // Example: for {CAMERA, RECORD_AUDIO} with only CAMERA granted and RECORD_AUDIO denied
        // once, isAllow is false and isForbid is false, since RECORD_AUDIO still shows a
        // rationale.
        boolean isAllow = isPermissionsAllGranted(activity, arrayPer);
        boolean isForbid = isAnyPermissionNeverShowAgain(activity, arrayPer);
        if (callback != null) {
            callback.onPermissionGrant(reaId, isAllow, isForbid);
        }
    }

	/**
	 * 跳到权限设置页面
	 *
	 */
	public static void startPermissionSettingActivity(Context context) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// NEW_TASK lets this start from a non-activity context such as the application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri.fromParts("package", context.getPackageName(), null));
		// Starts the settings page only if some activity resolves the intent; otherwise the call
		// does nothing.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(intent);
		}
	}


}
