// Replacement for PrivacySentry's result callback interface.
package com.yl.lib.sentry.hook;

public interface PrivacyResultCallBack {

    void onResultCallBack(String result);
}
