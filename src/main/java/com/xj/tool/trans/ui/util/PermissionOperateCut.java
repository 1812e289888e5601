/*
 * Lazily created singleton whose PermissionManager asks for runtime permissions through
 * RxPermissions and reports one boolean to a PermissionGrantCut callback on the main thread.
 * getInstance is synchronized, so concurrent first calls still create one manager. The manager
 * keeps no fields, so one instance serves every Activity.
 */
package com.xj.tool.trans.ui.util;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 权限截取操作
 */
public class PermissionOperateCut {

    private PermissionOperateCut() {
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
                                      final PermissionGrantCut callback, final String... permissions) {
            // A null array counts as granted at once. The callback is called here without the null
            // check used below, so it must be non-null on this path.
            if (permissions == null) {
                callback.onPermissionGrantCut(true);
                return;
            }
            RxPermissions rxPermissions = new RxPermissions(fragmentActivity);

            // request emits a single Boolean that is true only if every listed permission is
            // granted. observeOn delivers it on the main thread.
            rxPermissions
                    .request(permissions)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        // The Disposable is not kept, so the request cannot be cancelled from
                        // here.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (callback != null) {
                                callback.onPermissionGrantCut(aBoolean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null) {
                                // Any error is reported to the callback as a denial.
                                callback.onPermissionGrantCut(false);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * Holds nothing to free, since the manager keeps no state.
         */
        public void release() {

        }

    }

}
