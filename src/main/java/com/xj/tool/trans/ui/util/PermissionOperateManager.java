/*
 * The shared entry point for runtime permission requests. A lazily created, synchronized singleton
 * hands out a stateless PermissionManager, which wraps RxPermissions and passes one combined grant
 * result to a PermissionGrantCallback on the main thread. An error in the request is treated as a
 * refusal.
 */
package com.xj.tool.trans.ui.util;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 权限统一操作
 */
public class PermissionOperateManager {

    private PermissionOperateManager() {
    }

    private static PermissionManager manager = null;

    public static synchronized PermissionManager getInstance() {
        if (manager == null) {
            manager = new PermissionManager();
        }
        return manager;
    }

    public static class PermissionManager {

        public void requestPermission(final Activity fragmentActivity,
                                      final PermissionGrantCallback callback, final String... permissions) {
            // Null permissions are treated as granted immediately. The callback is not
            // null-checked on this path, unlike in the observer.
            if (permissions == null) {
                callback.onPermissionGrant(true);
                return;
            }
            RxPermissions rxPermissions = new RxPermissions(fragmentActivity);

            // RxPermissions.request combines all the permissions into one Boolean, which is true
            // only when each is granted. The callback runs on the main thread.
            rxPermissions
                    .request(permissions)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (callback != null) {
                                callback.onPermissionGrant(aBoolean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null) {
                                // A failed request is reported as not granted.
                                callback.onPermissionGrant(false);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * Empty, because the manager keeps no fields to release.
         */
        public void release() {

        }

    }

}
