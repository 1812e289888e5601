/*
 * Reports a request code with the full-grant state and the prompt-suppression state.
 */
package com.xj.tool.trans.permission;

public interface PermissionsGrantResultCallback {

	/**
	 *
	 * @param id 权限的请求码
	 */
	void onPermissionGrant(int id, boolean isAllow, boolean isForbid);
}
