// Replacement for the PrivacySentry watcher: records the application and settings it is started with.
package com.yl.lib.sentry.hook;

import android.app.Application;

public class PrivacySentry {

    public static class Privacy {
        public static final Privacy INSTANCE = new Privacy();

        private Application mApplication;
        private PrivacySentryBuilder mBuilder;

        private Privacy() {
        }

        public void init(Application application, PrivacySentryBuilder builder) {
            mApplication = application;
            mBuilder = builder;
        }
    }
}
