/*
 * Permission requests for the video-to-text module. A synchronized, lazily created singleton
 * returns a stateless PermissionManager. The manager runs an RxPermissions request and passes one
 * combined boolean to a PermissionGrantCallVideoback callback on the main thread, so the callback
 * can update the UI directly. An error is reported as false.
 */
package com.xj.tool.trans.ui.util;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 视频转文本模块
 */

public class PermissionOperateVideoToText {

    private PermissionOperateVideoToText() {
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
                                      final PermissionGrantCallVideoback callback, final String... permissions) {
            // Null permissions mean nothing to ask, so the callback gets true at once. Here it
            // must be non-null, unlike the null-checked calls below.
            if (permissions == null) {
                callback.onPermissionGrantVideo(true);
                return;
            }
            RxPermissions rxPermissions = new RxPermissions(fragmentActivity);

            // request collapses all the results into one Boolean, which is true only if each
            // permission is granted, and observeOn delivers it on the main thread.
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
                                callback.onPermissionGrantVideo(aBoolean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null) {
                                // A stream error reaches the callback as a denial.
                                callback.onPermissionGrantVideo(false);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * Does nothing, since no state is held.
         */
        public void release() {

        }

    }

}
