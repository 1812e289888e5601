/*
 * Custom FrameLayout that paints random bar heights as an audio waveform, framed by top and bottom
 * lines and by left and right handle bitmaps, with a scissors bitmap at a position that touch
 * drags. Construction only sets up paints and schedules initSelectView, which sizes the handles,
 * fills the bars, installs the touch handler and tells the listener the data is ready.
 * mPlayingPosition is the shared marker state: onTouch, setPlayingProgress and cancelChanges write
 * it, and onDraw reads it. Fractions of the wave width go to the AudioSelectListener:
 * onAudioPlayProgress when progress is set from outside, and onSeekAudio when a drag ends.
 */
package com.xj.tool.trans.ui.activity.fenge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.xj.tool.trans.R;
import com.xj.tool.trans.tool.ScreenMgr;
import com.xj.tool.trans.ui.util.DensityUtil;

import java.security.SecureRandom;

public class ClipsSplitLayout extends FrameLayout {
    private AudioSelectListener mListener;
    private String tag = "ClipsFrameLayout";
    private Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//波形
    private Paint mPlayingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//进度条
    private Paint mRectSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//选择框

    /**
     * Handle widths in pixels; the 10 px starting values hold only until initSelectView sets both
     * to 12dp, and the wave area is the width left between them.
     */
    private int mLeftSelectWidth = 10;
    private int mRightSelectWidth = 10;
    /**
     * Bar height in pixels for each wave column, null until initSelectView runs; it is sized once
     * from the wave width at that moment, so a later resize leaves its length unchanged.
     */
    private float[] mSmoothedGains;
    private int mPaintWidth = 2;
    /**
     * Marker offset in pixels from the wave start; onDraw uses it directly as the scissors
     * bitmap's left x.
     */
    private float mPlayingPosition = 0;
    /**
     * Decoded here and again in initSelectView; onDraw repeats that setup when this is null.
     */
    private Bitmap mBitMapCut = BitmapFactory.decodeResource(getResources(), R.drawable.ic_audio_split);//剪刀
    private Bitmap mBitmapLeft = BitmapFactory.decodeResource(getResources(), R.drawable.ic_asa_left);
    private Bitmap mBitmapRight = BitmapFactory.decodeResource(getResources(), R.drawable.ic_asa_right);
    private SecureRandom random = new SecureRandom();

    public void setAudioSelectListener(AudioSelectListener listener) {
        mListener = listener;
    }

    public ClipsSplitLayout(Context context) {
        this(context, null);
    }

    public ClipsSplitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClipsSplitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // FrameLayout, as a ViewGroup, skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        mPaintWidth = DensityUtil.dp2px(2);
        int strokeWidth = DensityUtil.dp2px(2);
        mWavePaint = new Paint();
        mWavePaint.setColor(Color.parseColor("#007CFF"));
        mWavePaint.setStrokeWidth(0f);
        mWavePaint.setAntiAlias(false);

        Paint mBottomPaintLine = new Paint();
        mBottomPaintLine.setColor(Color.parseColor("#666666"));
        mBottomPaintLine.setStrokeWidth(0f);
        mBottomPaintLine.setAntiAlias(false);

        mPlayingPaint = new Paint();

        mPlayingPaint.setColor(Color.parseColor("#FFDC2A"));
        mPlayingPaint.setStrokeWidth(strokeWidth);
        mPlayingPaint.setAntiAlias(false);

        Paint mRectLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectLinePaint.setColor(Color.BLACK);
        mRectLinePaint.setStyle(Paint.Style.FILL);
        mRectLinePaint.setAlpha(100);

        mRectSelectPaint = new Paint();
        mRectSelectPaint.setColor(Color.parseColor("#007CFF"));
        mRectSelectPaint.setStrokeWidth(mPaintWidth);
        mRectSelectPaint.setAntiAlias(false);

        Paint mRectSelectPaint = new Paint();
        mRectSelectPaint.setColor(Color.parseColor("#666666"));
        mRectSelectPaint.setStrokeWidth(1f);
        mRectSelectPaint.setAntiAlias(false);

        // Setup that depends on width runs later from the message queue, because getWidth() is
        // still 0 while the constructor runs.
        postDelayed(() -> initSelectView(), 10);
    }

    /**
     * Example: a view 1080 px wide with 36 px handles gives 1080 − 36 − 36 = 1008 columns for
     * bars.
     */
    private int getWaveWidth() {
        return getWidth() - mLeftSelectWidth - mRightSelectWidth;
    }

    private void initSelectView() {
        mBitMapCut = BitmapFactory.decodeResource(getResources(), R.drawable.ic_audio_split);
        mBitmapLeft = BitmapFactory.decodeResource(getResources(), R.drawable.ic_asa_left);
        mBitmapRight = BitmapFactory.decodeResource(getResources(), R.drawable.ic_asa_right);
        mLeftSelectWidth = DensityUtil.dp2px(12);
        mRightSelectWidth = DensityUtil.dp2px(12);
        // Must come after the width change above, because the gains array is sized from
        // getWaveWidth().
        computeSmoothedGains();
        // Touches go to the private onTouch below, which consumes every event.
        setOnTouchListener((view, event) -> onTouch(view, event));
        invalidate();
    }


    public void cancelChanges() {
        // Marker back at the wave start, matching the seek reported as 0.
        mPlayingPosition = 0;
        onSeekAudio(0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitMapCut == null) {
            initSelectView();
        }
        int waveWidth = getWaveWidth();
        // Bars are centred on 5 + 42 / 2 = 26dp, and a gain below 42dp keeps each bar between the
        // border lines at 5dp and 47dp.
        int pixels_height = ScreenMgr.dp2pxTwo(getContext(), 42);
        int pixels_margin_left = mLeftSelectWidth;
        int pixels_top = ScreenMgr.dp2pxTwo(getContext(), 5);
        int pixels_bottom = ScreenMgr.dp2pxTwo(getContext(), 47);
        float half_pixels_height = pixels_height / 2f;
        if (mSmoothedGains != null) {
            // Every second pixel column gets a bar centred in the band. Gains are indexed by
            // column, so drawing stops at whichever is shorter, the array or the current wave width.
            for (int i = 0; i < Math.min(waveWidth, mSmoothedGains.length); i += 2) {
                float x = pixels_margin_left + i;
                canvas.drawLine(x, half_pixels_height - mSmoothedGains[i] / 2f + pixels_top, x, half_pixels_height + mSmoothedGains[i] / 2f + pixels_top, mWavePaint);
            }
        }
        //选择框
        canvas.drawLine(mLeftSelectWidth, pixels_top + mPaintWidth / 2f, mLeftSelectWidth + waveWidth, pixels_top + mPaintWidth / 2f, mRectSelectPaint);
        canvas.drawBitmap(mBitmapLeft, 0, pixels_top, mRectSelectPaint);

        canvas.drawLine(mLeftSelectWidth, pixels_bottom - mPaintWidth / 2f, mLeftSelectWidth + waveWidth, pixels_bottom - mPaintWidth / 2f, mRectSelectPaint);
        // The right handle starts where the wave area ends; the scissors marker is drawn from y 0
        // with its left edge at mPlayingPosition.
        canvas.drawBitmap(mBitmapRight, waveWidth + mLeftSelectWidth, pixels_top, mRectSelectPaint);
        canvas.drawBitmap(mBitMapCut, mPlayingPosition, 0, mPlayingPaint);
    }


    private void computeSmoothedGains() {
        int waveWidth = getWaveWidth();
        // Sized from the current width; a view narrower than both handles gives a negative length,
        // which new float[] rejects with NegativeArraySizeException.
        mSmoothedGains = new float[getWaveWidth()];
        initFakeValue();
        if (mListener != null) {
            // Fires from initSelectView, so listeners hear of this each time that setup runs.
            mListener.onSoundFileLoadComplete();
        }
    }

    /**
     * 初始化一个假的值，模拟音频数据
     */
    private void initFakeValue() {
        // A new array is all zeros, so the first pass gives every entry a random height from 0 to
        // 42dp − 1; entries already at 10 or more are kept.
        for (int i = 0; i < mSmoothedGains.length; i++) {
            if (mSmoothedGains[i] < 10) {
                mSmoothedGains[i] = random.nextInt(DensityUtil.dp2px(getContext(), 42));
            }
        }
    }

    /**
     * Clamps the fraction to 0..1 and converts it to pixels from the wave start, e.g. 0.5 × 1008 =
     * 504. The listener gets the clamped fraction.
     */
    public void setPlayingProgress(float progress) {
        if (progress <= 0f) {
            progress = 0f;
        } else if (progress >= 1f) {
            progress = 1f;
        }
        this.mPlayingPosition = getWaveWidth() * progress;
        invalidate();
        if (mListener != null) {
            mListener.onAudioPlayProgress(progress);
        }
    }

    /**
     * Clamps to 0..1 and only notifies the listener; callers move the marker themselves.
     */
    private void onSeekAudio(float position) {
        if (position > 1) {
            position = 1f;
        } else if (position < 0) {
            position = 0;
        }
        if (mListener != null) {
            mListener.onSeekAudio(position);
        }
    }

    private boolean onTouch(View view, MotionEvent motionEvent) {
        // The raw screen X is clamped to the wave area: with 36 px handles and a 1008 px wave,
        // rawX 540 puts the marker at 504 and, on release, seeks to 504 / 1008 = 0.5.
        int waveWidth = getWaveWidth();
        float position = mLeftSelectWidth;
        float x = motionEvent.getRawX();
        if (x >= mLeftSelectWidth + waveWidth) {
            position = mLeftSelectWidth + waveWidth;
        } else if (x < mLeftSelectWidth) {
            position = mLeftSelectWidth;
        } else {
            position = motionEvent.getRawX();
        }
        // DOWN and MOVE only redraw the marker; the listener gets the seek once, when the gesture
        // ends.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mPlayingPosition = position - mLeftSelectWidth;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                mPlayingPosition = position - mLeftSelectWidth;
                onSeekAudio(mPlayingPosition / waveWidth);
                invalidate();
            default:
        }
        // Returning true claims the gesture, so MOVE and UP events keep arriving.
        return true;
    }

    public interface AudioSelectListener {
        /**
         * Called after the bar heights are filled in computeSmoothedGains.
         */
        void onSoundFileLoadComplete();

        /**
         * 音频进度
         *
         * @param progress 0-1
         */
        void onAudioPlayProgress(float progress);

        /**
         * 拖动进度
         *
         * @param progress 0-1
         */
        void onSeekAudio(float progress);
    }
}
