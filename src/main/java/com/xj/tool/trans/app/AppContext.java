/*
 * Enum singleton holding the Application passed to init; getContext returns it, or null before
 * init runs.
 */
package com.xj.tool.trans.app;

import android.app.Application;
import android.content.Context;

public enum AppContext {
    INSTANCE;

    private Application mApplication;

    public void init(Application application) {
        mApplication = application;
    }

    public Context getContext() {
        return mApplication;
    }
}
