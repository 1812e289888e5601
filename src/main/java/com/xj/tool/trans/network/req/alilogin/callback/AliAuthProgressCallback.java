/*
 * Lets auth code show and hide a progress indicator while work runs.
 */
package com.xj.tool.trans.network.req.alilogin.callback;

public interface AliAuthProgressCallback {
     void showProgress();
     void hideProgress();
}
