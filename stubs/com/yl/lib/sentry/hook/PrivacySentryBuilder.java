// Replacement for PrivacySentry's settings builder: keeps the settings the app gives.
package com.yl.lib.sentry.hook;

/**
 * These settings are only stored; unlike PrivacySentry, no result file is written from them.
 */
public class PrivacySentryBuilder {

    String resultFileName;
    boolean syncDebug;
    boolean enableFileResult;
    long watchTime;
    PrivacyResultCallBack resultCallBack;

    public PrivacySentryBuilder configResultFileName(String resultFileName) {
        this.resultFileName = resultFileName;
        return this;
    }

    public PrivacySentryBuilder syncDebug(boolean syncDebug) {
        this.syncDebug = syncDebug;
        return this;
    }

    public PrivacySentryBuilder enableFileResult(boolean enableFileResult) {
        this.enableFileResult = enableFileResult;
        return this;
    }

    public PrivacySentryBuilder configWatchTime(long watchTime) {
        this.watchTime = watchTime;
        return this;
    }

    public PrivacySentryBuilder configResultCallBack(PrivacyResultCallBack resultCallBack) {
        this.resultCallBack = resultCallBack;
        return this;
    }
}
