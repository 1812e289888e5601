package com.xj.tool.trans.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RemoteViews;

import androidx.appcompat.widget.AppCompatTextView;

import com.xj.tool.trans.ui.util.time.AudioTimeFormatUtil;

/**
 * A count-up timer showing the time since mBase as HH:MM:SS. It updates itself once a second on a
 * Handler while started.
 */
@RemoteViews.RemoteView
public class TranscriberTickerText extends AppCompatTextView {
    private String tag = "Chronometer";

    /**
     * A callback that notifies when the chronometer has incremented on its own.
     */
    public interface OnTickListener {

        /**
         * Notification that the chronometer has changed.
         */
        void onTick(TranscriberTickerText chronometer);
    }

    private long mBase;
    private boolean mStarted;
    private boolean mRunning;
    private OnTickListener mOnTickListener;
    private StringBuilder mFormatBuilder;
    private String mFormat;
    private Activity mActivity;

    /**
     * Tick messages use this code, so removeMessages can cancel exactly the pending tick.
     */
    private static final int TICK_WHAT = 2;

    public TranscriberTickerText(Context context) {
        this(context, null, 0);
    }

    public TranscriberTickerText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranscriberTickerText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * The base starts at construction time, so the text reads "00:00:00" until setBase or start
     * changes it.
     */
    private void init() {
        mBase = SystemClock.elapsedRealtime();
        updateText(mBase);
    }

    /**
     * Set the time that the count-up timer is in reference to.
     *
     * @param base Use the {@link SystemClock#elapsedRealtime} time base.
     */
    public void setBase(Activity activity, long base) {
        // Also keeps the activity passed in. The listener fires before the text refreshes, so it
        // still sees the old text.
        mBase = base;
        mActivity = activity;
        dispatchTick();
        Log.d(tag, "dispatchChronometerTick 333");
        updateText(SystemClock.elapsedRealtime());
    }

    /**
     * Return the base time as set through {@link #setBase}.
     */
    public long getBase() {
        return mBase;
    }

    /**
     * Stores a format string. The displayed text is always "HH:MM:SS" and
     * does not use it.
     *
     * @param format the format string.
     */
    public void setFormat(String format) {
        mFormat = format;
        if (format != null && mFormatBuilder == null) {
            mFormatBuilder = new StringBuilder(format.length() * 2);
        }
    }

    /**
     * Returns the current format string as set through {@link #setFormat}.
     */
    public String getFormat() {
        return mFormat;
    }

    /**
     * Sets the listener to be called when the chronometer changes.
     *
     * @param listener The listener.
     */
    public void setOnTickListener(OnTickListener listener) {
        mOnTickListener = listener;
    }

    /**
     * @return The listener (may be null) that is listening for chronometer change
     * events.
     */
    public OnTickListener getOnChronometerTickListener() {
        return mOnTickListener;
    }

    /**
     * Start counting up. This does not affect the base as set from
     * {@link #setBase}, just the view display.
     * <p>
     * Chronometer works by regularly scheduling messages to the handler, even
     * when the Widget is not visible. To make sure resource leaks do not occur,
     * the user should make sure that each start() call has a reciprocal call
     * to {@link #stop}.
     */
    public void start() {
        mStarted = true;
        updateRunning();
    }

    /**
     * Stop counting up. This does not affect the base as set from
     * {@link #setBase}, just the view display.
     * <p>
     * This stops the messages to the handler, effectively releasing resources
     * that would be held as the chronometer is running, via {@link #start}.
     */
    public void stop() {
        mStarted = false;
        updateRunning();
    }

    /**
     * The same as calling {@link #start} or {@link #stop}.
     *
     * @param started Set to true to start the timer, false to stop it.
     */
    public void setStarted(boolean started) {
        mStarted = started;
        updateRunning();
    }

    /**
     * Running follows mStarted alone. Detaching does not stop the ticks, only stop() does.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        updateRunning();
        Log.d("MyChronmeter", "onDetachedFromWindow()" + false);
    }

    /**
     * For the same reason, hiding the window does not pause ticking.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateRunning();
    }

    /**
     * Shows whole seconds elapsed since mBase. With base 10,000 and now 75,500, that is 65 s, so
     * "00:01:05". A base later than now gives a negative count.
     */
    private synchronized void updateText(long now) {
        String text = AudioTimeFormatUtil.formatSecond(((now - mBase) / 1000));
        Log.d(tag, "setText " + now);
        setText(text);
    }

    /**
     * Acts only when mStarted differs from mRunning, so repeated start() calls never queue a
     * second tick chain. Starting refreshes and notifies at once and schedules the first tick one
     * second later. Stopping removes any queued tick.
     */
    @SuppressLint("MissingSuperCall")
    private void updateRunning() {
        boolean running = mStarted;
        if (running != mRunning) {
            if (running) {
                updateText(SystemClock.elapsedRealtime());
                dispatchTick();
                Log.d(tag, "dispatchChronometerTick 222");
                mHandler.sendMessageDelayed(Message.obtain(mHandler, TICK_WHAT), 1000);
            } else {
                mHandler.removeMessages(TICK_WHAT);
            }
            mRunning = running;
        }
    }

    /**
     * The handler binds to the looper of the thread that creates the view, so ticks and setText
     * run on that thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("MissingSuperCall")
        @Override
        public void handleMessage(Message m) {
            // A tick that arrives after stop() does nothing and schedules no further tick, which
            // ends the chain.
            if (mRunning) {
                updateText(SystemClock.elapsedRealtime());
                dispatchTick();
                Log.d(tag, "dispatchChronometerTick 111");
                // Each tick is scheduled 1000 ms after the previous one is handled, so the
                // interval drifts slightly. The text stays correct because it is always computed
                // from the clock.
                sendMessageDelayed(Message.obtain(this, TICK_WHAT), 1000);
            }
        }
    };

    void dispatchTick() {
        if (mOnTickListener != null) {
            mOnTickListener.onTick(this);
        }
    }

    /**
     * Reports this class name to accessibility services instead of the AppCompatTextView name.
     */
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(TranscriberTickerText.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(TranscriberTickerText.class.getName());
    }
}
