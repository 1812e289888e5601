/*
 * Gives background execution through one shared cached thread pool, reached through a lazily
 * created singleton. Static helpers post work to the main thread. The no-argument and delay
 * helpers share one lazily created main-looper Handler and delegate to the Handler-taking
 * overloads, which fall back to a new main-looper Handler when passed null.
 */
package com.xj.tool.trans.ui.share;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @className: ThreadPoolWrapper
 * @packageName: com.xj.tool.trans.ui.share
 * @description: 线程执行
 */
public class ThreadPoolWrapper {
    /**
     * A cached pool creates threads as needed and reuses idle ones, so a submitted task does not
     * wait behind a busy one.
     */
    private ExecutorService fullTaskExecutor = Executors.newCachedThreadPool();

    private static ThreadPoolWrapper mInstance;
    private static Handler mHandler;

    private ThreadPoolWrapper() {

    }

    /**
     * The instance is created on the first call and returned on every later call.
     */
    public static ThreadPoolWrapper getInstance() {
        if (null == mInstance) {
            mInstance = new ThreadPoolWrapper();
        }

        return mInstance;
    }

    public void excuseThread(Runnable runnable) {
        fullTaskExecutor.execute(runnable);
    }


    /**
     * The shared handler is created once, then reused by both handler-less overloads.
     */
    public static void runOnUiThread(Runnable task) {
        if (null == mHandler) {
            mHandler = new Handler(Looper.getMainLooper());
        }

        runOnUiThread(mHandler, task);
    }

    public static void runOnUiThread(Runnable task, long delayMillis) {
        if (null == mHandler) {
            mHandler = new Handler(Looper.getMainLooper());
        }

        runOnUiThread(mHandler, task, delayMillis);
    }

    /**
     * A null handler is replaced by a new main-looper handler, so the task always runs on the UI
     * thread.
     */
    public static void runOnUiThread(Handler handler, final Runnable task) {

        if (null == handler) {
            handler = new Handler(Looper.getMainLooper());
        }

        handler.post(task);
    }

    /**
     * delayMillis is in milliseconds; for example, 500 runs the task about half a second after
     * posting.
     */
    public static void runOnUiThread(Handler handler, Runnable task, long delayMillis) {
        if (null == handler) {
            handler = new Handler(Looper.getMainLooper());
        }

        handler.postDelayed(task, delayMillis);
    }
}
