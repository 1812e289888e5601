/*
 * Handles permission requests for other features. A synchronized, lazily built singleton returns a
 * stateless PermissionManager, which runs an RxPermissions request and hands the single combined
 * result to a PermissionGrantCallToOther callback on the main thread. Failures reach the callback
 * as false.
 */
package com.xj.tool.trans.ui.util;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 权限操作 to 其他功能
 */
public class PermissionOperateToOther {

    private PermissionOperateToOther() {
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
                                      final PermissionGrantCallToOther callback, final String... permissions) {
            // With a null array the callback is told true straight away. It must be non-null here,
            // since it is called before the null check used in the observer.
            if (permissions == null) {
                callback.onPermissionGrantToOther(true);
                return;
            }
            RxPermissions rxPermissions = new RxPermissions(fragmentActivity);

            // The emitted Boolean is true only when every requested permission is granted, and
            // observeOn moves delivery to the main thread.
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
                                callback.onPermissionGrantToOther(aBoolean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null) {
                                // Errors are passed on as a refusal rather than rethrown.
                                callback.onPermissionGrantToOther(false);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * Nothing to release; the manager holds no fields.
         */
        public void release() {

        }

    }
}
