/*
 * Shows toasts built from the view_toast layout, in two styles. A singleton from getInstance owns
 * one shared Toast, mToast, and reuses its text view. The instance showToast and showLongToast
 * methods set the text and display it, updateToast only changes the text, and cancelToast hides
 * it. The static helpers instead inflate a new toast on each call, and showImgToast keeps its
 * toast so that cancelImgToast can hide it. Most display paths end in the package-private
 * showToast(Toast), which centres the toast before showing it. Exceptions raised inside the try
 * blocks are caught and ignored.
 */
package com.xj.tool.trans.ui.toast;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.xj.tool.trans.R;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtils {

    /**
     * Toast last shown by showImgToast, kept so cancelImgToast can hide it; it is null when none
     * is pending.
     */
    private static Toast imgToast = null;
    private static final String TAG = "ToastUtils";
    /**
     * Shared toast of the singleton. Every instance method returns early while it is null, for
     * example after the constructor threw before assigning it.
     */
    private static Toast mToast = null;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ToastUtils mToastUtils = null;
    /**
     * elapsedRealtime of the last full show made through showSingleToast. It starts at 0, so the
     * first call shows unless the device has been up for less than two seconds.
     */
    private static long currentTime = 0;
    /**
     * Empty array used only as the monitor for building the toast in the constructor.
     */
    private final byte[] lock = new byte[0];
    /**
     * Text view inside toastRoot that the instance methods write into.
     */
    private TextView mTxtView;
    private View toastRoot;

    /**
     * Builds the shared toast, centred and short by default, only when none exists yet. An
     * exception leaves mToast in whatever state it had reached.
     */
    private ToastUtils(Context context) {
        if (mToast == null) {
            try {
                synchronized (lock) {
                    mToast = new Toast(context);
                    toastRoot = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
                    mTxtView = toastRoot.findViewById(R.id.toast_txt);
                    mToast.setView(toastRoot);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * The first caller's context is converted to the application context and kept for the
     * singleton's lifetime. Contexts passed in later calls are ignored once the instance exists.
     */
    public static ToastUtils getInstance(Context context) {
        if (mToastUtils == null) {
            mToastUtils = new ToastUtils(context.getApplicationContext());
        }
        return mToastUtils;
    }

    /**
     * Changes only the text: a toast that is already visible shows the new text, and a hidden one
     * stays hidden.
     */
    public void updateToast(String mString) {
        if (mToast == null) {
            return;
        }
        try {
            mTxtView.setText(mString);
        } catch (Exception ex) {
        }
    }

    /**
     * The int is passed to TextView.setText(int), so it must be a string resource id.
     */
    public void updateToast(int mString) {
        if (mToast == null) {
            return;
        }
        try {
            mTxtView.setText(mString);
        } catch (Exception ex) {
        }
    }

    public void showToast(String mString) {
        if (mToast == null) {
            return;
        }
        try {
            mTxtView.setText(mString);
            // The duration is reset to short on every call because showLongToast may have left the
            // same shared toast set to long.
            mToast.setDuration(Toast.LENGTH_SHORT);
            showToast(mToast);
        } catch (Exception ex) {
        }
    }

    public void showToast(int mString) {
        if (mToast == null) {
            return;
        }
        try {
            mTxtView.setText(mString);
            mToast.setDuration(Toast.LENGTH_SHORT);
            showToast(mToast);
        } catch (Exception ex) {
        }
    }

    public void showLongToast(String mString) {
        if (mToast == null) {
            return;
        }
        try {
            mTxtView.setText(mString);
            mToast.setDuration(Toast.LENGTH_LONG);
            showToast(mToast);
        } catch (Exception e) {
        }
    }

    /**
     * Cancels only the shared singleton toast; toasts made by the static helpers are not affected.
     */
    public static void cancelToast() {
        try {
            if (mToast != null)
                mToast.cancel();
        } catch (Exception e) {
        }
    }

    /**
     * Limits full shows to one per two seconds and only updates the text in between. For example,
     * a call at 10000 ms shows the toast and stores 10000. A call at 11500 ms (1500 ms later) only
     * updates the text, and a call at 12500 ms (2500 ms later) shows it again.
     */
    public static void showSingleToast(final Context context, final String msg) {
        if ((SystemClock.elapsedRealtime() - currentTime) > 2*1000){
            ToastUtils.getInstance(context).showToast(msg);
            currentTime = SystemClock.elapsedRealtime();
        }else {
            ToastUtils.getInstance(context).updateToast(msg);
        }
    }

    public static void showSingleToast(final Context context, final int msg) {
        if ((SystemClock.elapsedRealtime() - currentTime) > 2*1000){
            ToastUtils.getInstance(context).showToast(msg);
            currentTime = SystemClock.elapsedRealtime();
        }else {
            ToastUtils.getInstance(context).updateToast(msg);
        }
    }

    /**
     * Inflates a new view and toast on each call, so separate messages do not share a text view.
     * The layout uses the application context, while the Toast itself is created with the caller's
     * context.
     */
    public static void showToast(final Context context, final String msg) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        try {
            View toastRoot = LayoutInflater.from(appContext).inflate(R.layout.view_toast, null);
            TextView mTxtView = toastRoot.findViewById(R.id.toast_txt);
            Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastRoot);
            mTxtView.setText(msg);
            ToastUtils.showToast(toast);
        } catch (Exception e) {

        }
    }

    /**
     * Keeps a toast on screen for about time milliseconds. One Timer shows it at once and again
     * every 3000 ms, and a second Timer fires after time ms to cancel the toast and the repeating
     * timer. For example, time=7000 shows the toast at 0, 3000 and 6000 ms and cancels it at 7000
     * ms. Both timers run their tasks on their own background threads.
     */
    public static void showToast(final Context context, final String msg, int time) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        try {
            View toastRoot = LayoutInflater.from(appContext).inflate(R.layout.view_toast, null);
            TextView mTxtView = toastRoot.findViewById(R.id.toast_txt);
            Toast toast = new Toast(appContext);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastRoot);
            mTxtView.setText(msg);
            // Gravity is set here because this path calls toast.show() directly instead of going
            // through showToast(Toast).
            toast.setGravity(Gravity.CENTER, 0, 0);
            Timer showTimer = new Timer();
            showTimer.schedule(new TimerTask() {
                public void run() {
                    try {
                        toast.show();
                    } catch (Exception e) {
                    }
                }

            }, 0, 3000);
            Timer cancelTimer = new Timer();
            cancelTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        toast.cancel();
                        showTimer.cancel();
                    } catch (Exception e) {
                    }
                    // This call sits outside the try block, so the cancel timer's thread is
                    // stopped even when cancelling the toast throws.
                    cancelTimer.cancel();
                }
            }, time);

        } catch (Exception e) {

        }
    }

    public static void showToast(final Context context, int msg) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        try {
            View toastRoot = LayoutInflater.from(appContext).inflate(R.layout.view_toast, null);
            TextView mTxtView = toastRoot.findViewById(R.id.toast_txt);
            Toast toast = new Toast(appContext);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastRoot);
            mTxtView.setText(appContext.getString(msg));
            ToastUtils.showToast(toast);
        } catch (Exception e) {

        }
    }

    public static void showLongToast(final Context context, final String msg) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        try {
            View toastRoot = LayoutInflater.from(appContext).inflate(R.layout.view_toast, null);
            TextView mTxtView = toastRoot.findViewById(R.id.toast_txt);
            Toast toast = new Toast(appContext);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastRoot);
            mTxtView.setText(msg);
            ToastUtils.showToast(toast);
        } catch (Exception e) {

        }

    }

    public static void showLongToast(final Context context, int msg) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        try {
            View toastRoot = LayoutInflater.from(appContext).inflate(R.layout.view_toast, null);
            TextView mTxtView = toastRoot.findViewById(R.id.toast_txt);
            Toast toast = new Toast(appContext);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastRoot);
            mTxtView.setText(appContext.getString(msg));
            ToastUtils.showToast(toast);
        } catch (Exception ex) {
        }
    }

    /**
     * Reuses view_toast but hides its text view and shows set_font_hint_layout in its place. The
     * old reference is cleared first, so a failure leaves imgToast null rather than pointing at an
     * earlier toast.
     */
    public static void showImgToast(final Context context) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        try {
            imgToast = null;
            View toastRoot = LayoutInflater.from(appContext).inflate(R.layout.view_toast, null);
            TextView mTxtView = toastRoot.findViewById(R.id.toast_txt);
            LinearLayout set_font_hint_layout = toastRoot.findViewById(R.id.set_font_hint_layout);
            mTxtView.setVisibility(View.GONE);
            set_font_hint_layout.setVisibility(View.VISIBLE);
            // This local variable shadows the static field, which is assigned only after show
            // succeeds.
            Toast imgToast = new Toast(appContext);
            imgToast.setDuration(Toast.LENGTH_SHORT);
            imgToast.setView(toastRoot);
            ToastUtils.showToast(imgToast);
            ToastUtils.imgToast = imgToast;
        } catch (Exception e) {

        }
    }

    /**
     * Nulls the field after cancelling, so a second call does nothing.
     */
    public static void cancelImgToast() {
        try {
            if (imgToast != null) {
                imgToast.cancel();
                imgToast = null;
            }
        } catch (Exception e) {
        }
    }

    /*
     * 封装toast，居中显示
     */
    static void showToast(Toast toast) {
        // Forces centre gravity with zero offsets just before showing, so any gravity set earlier
        // on a toast passed in is overridden.
        if (toast == null) {
            return;
        }
        try {
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception ex) {
        }
    }
}
