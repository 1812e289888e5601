/*
 * Permission requests for the video-to-audio module. A lazily created singleton, guarded by a
 * synchronized getInstance, supplies a stateless PermissionManager. The manager asks RxPermissions
 * for the given permissions and reports one combined result to a PermissionGrantCallVideoToAudio
 * callback on the main thread, mapping any error to false.
 */
package com.xj.tool.trans.ui.util;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 视频转音频模块
 */

public class PermissionOperateVideoToAudio {

    private PermissionOperateVideoToAudio() {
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
                                      final PermissionGrantCallVideoToAudio callback, final String... permissions) {
            // Passing null permissions skips the request and reports true. The callback must not
            // be null here, because it is called without the check made in the observer.
            if (permissions == null) {
                callback.onPermissionGrantVideoToAudio(true);
                return;
            }
            RxPermissions rxPermissions = new RxPermissions(fragmentActivity);

            // The single Boolean from request is true only when all the permissions are granted.
            // subscribeOn and observeOn decide the threads, with the result delivered on the main
            // thread.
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
                                callback.onPermissionGrantVideoToAudio(aBoolean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callback != null) {
                                // Any failure in the request stream is reported as a denial.
                                callback.onPermissionGrantVideoToAudio(false);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * An empty method, since the manager has no state to free.
         */
        public void release() {

        }

    }

}
