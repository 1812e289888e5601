/*
 * Keeps three fractions, the range start, the range end and the play position, and maps them to x
 * positions on a strip inset by one handle width at each side. The down event picks a touch
 * target, and each later event moves that value through moveTo. The lift reports the result, and
 * drawing reads the same fractions on each invalidate. A placeholder wave of random heights is
 * rebuilt on every size change.
 */
package com.xj.tool.trans.ui.view.cut;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.util.DensityUtil;

import java.util.Random;

/**
 * Draws a waveform strip with two handles that select the range to keep, and the play position.
 * Progress values are fractions of the strip, 0 to 1. A handle is dragged when the touch starts
 * near it; the handles cannot cross, and the range it selects is reported when the finger lifts.
 * A touch elsewhere reports a seek.
 */
public class ClipsFrameLayout extends FrameLayout {
    private AudioSelectListener mListener;
    private final Paint mWavePaint = new Paint();
    private final Paint mPlayingPaint = new Paint();
    private final Paint mRectSelectPaint = new Paint();
    private final Paint mShadePaint = new Paint();
    private final Bitmap mBitmapLeft = BitmapFactory.decodeResource(getResources(), R.drawable.ic_asa_left);
    private final Bitmap mBitmapRight = BitmapFactory.decodeResource(getResources(), R.drawable.ic_asa_right);
    /**
     * Handle width in px. The strip is inset by this much on each side, and the same width sets
     * the touch radius and the minimum gap between handles.
     */
    private final int mSelectWidth = DensityUtil.dp2px(12);
    /**
     * Holds one height from 0 to 1 for each pixel column of the strip; it stays null until the
     * first size change.
     */
    private float[] mGains;
    private float mStartProgress = 0;
    private float mEndProgress = 1;
    private float mPlayingProgress = 0;
    /**
     * 1 left handle, 2 right handle, 0 seek.
     */
    private int mTouchTarget;

    public ClipsFrameLayout(Context context) {
        this(context, null);
    }

    public ClipsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mWavePaint.setColor(Color.parseColor("#007CFF"));
        mPlayingPaint.setColor(Color.parseColor("#FFDC2A"));
        mPlayingPaint.setStrokeWidth(DensityUtil.dp2px(2));
        mRectSelectPaint.setColor(Color.parseColor("#007CFF"));
        mRectSelectPaint.setStrokeWidth(DensityUtil.dp2px(2));
        mShadePaint.setColor(Color.parseColor("#66000000"));
    }

    public void setAudioSelectListener(AudioSelectListener listener) {
        mListener = listener;
    }

    private int getWaveWidth() {
        // Kept at least 1, so divisions by the strip width stay finite when the view is narrower
        // than both insets together.
        return Math.max(1, getWidth() - 2 * mSelectWidth);
    }

    /**
     * Example: 12dp is 36px at density 3. A 1080px view then gives a 1008px strip, so progress 0.5
     * maps to 36 + 504 = 540.
     */
    private float toX(float progress) {
        return mSelectWidth + progress * getWaveWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // No decoded samples are at hand, so the strip shows a random wave as the split view does.
        Random random = new Random();
        mGains = new float[getWaveWidth()];
        for (int i = 0; i < mGains.length; i++) {
            mGains[i] = random.nextFloat();
        }
    }

    /**
     * Puts both handles back at the ends and reports the full range.
     */
    public void cancelChanges() {
        // The play position is left where it is. Both callbacks fire, start first.
        mStartProgress = 0;
        mEndProgress = 1;
        if (mListener != null) {
            mListener.onSelectStartTime(mStartProgress);
            mListener.onSelectEndTime(mEndProgress);
        }
        invalidate();
    }

    public void setPlayingProgress(float progress) {
        mPlayingProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        // Insetting by half the stroke width keeps the top and bottom range lines fully inside the
        // view.
        float top = mRectSelectPaint.getStrokeWidth() / 2f;
        float bottom = height - top;
        if (mGains != null) {
            // Every second column gets a line. Each line is centred vertically and scaled to the
            // height between the two range lines.
            for (int i = 0; i < mGains.length; i += 2) {
                float half = mGains[i] * (bottom - top) / 2f;
                canvas.drawLine(mSelectWidth + i, height / 2f - half, mSelectWidth + i, height / 2f + half, mWavePaint);
            }
        }
        float startX = toX(mStartProgress);
        float endX = toX(mEndProgress);
        canvas.drawRect(mSelectWidth, 0, startX, height, mShadePaint);
        canvas.drawRect(endX, 0, getWidth() - mSelectWidth, height, mShadePaint);
        canvas.drawLine(startX, top, endX, top, mRectSelectPaint);
        canvas.drawLine(startX, bottom, endX, bottom, mRectSelectPaint);
        // The left bitmap is drawn from one handle width left of the range start, and the right
        // one from the range end.
        canvas.drawBitmap(mBitmapLeft, startX - mSelectWidth, 0, mRectSelectPaint);
        canvas.drawBitmap(mBitmapRight, endX, 0, mRectSelectPaint);
        float playX = toX(mPlayingProgress);
        canvas.drawLine(playX, 0, playX, height, mPlayingPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        // The touch x is turned back into a fraction of the strip and clamped, so touches inside
        // the insets give 0 or 1.
        float progress = Math.max(0f, Math.min(1f, (x - mSelectWidth) / getWaveWidth()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Distances are measured to the middle of each handle, which sits half a handle
                // width outside the range on its own side.
                float toStart = Math.abs(x - (toX(mStartProgress) - mSelectWidth / 2f));
                float toEnd = Math.abs(x - (toX(mEndProgress) + mSelectWidth / 2f));
                // A touch more than two handle widths from both handles (beyond 72px at density 3)
                // becomes a seek. Otherwise the nearer handle is taken, and the left one wins a
                // tie.
                if (Math.min(toStart, toEnd) > 2 * mSelectWidth) {
                    mTouchTarget = 0;
                } else {
                    mTouchTarget = toStart <= toEnd ? 1 : 2;
                }
                // The chosen value jumps to the finger already on the down event, so a tap near a
                // handle moves that handle.
                moveTo(progress);
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo(progress);
                break;
            // On lift only the value that was touched is reported. A cancel or any other action
            // moves nothing and reports nothing.
            case MotionEvent.ACTION_UP:
                moveTo(progress);
                if (mListener != null) {
                    if (mTouchTarget == 1) {
                        mListener.onSelectStartTime(mStartProgress);
                    } else if (mTouchTarget == 2) {
                        mListener.onSelectEndTime(mEndProgress);
                    } else {
                        mListener.onSeekAudio(mPlayingProgress);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The handles stay at least one handle width apart, so the range is never empty.
     */
    private void moveTo(float progress) {
        // Example: a 36px handle over a 1008px strip gives a gap of about 0.036, so with the end
        // at 0.5 the start stops near 0.464.
        float minGap = (float) mSelectWidth / getWaveWidth();
        if (mTouchTarget == 1) {
            mStartProgress = Math.max(0f, Math.min(progress, mEndProgress - minGap));
        } else if (mTouchTarget == 2) {
            mEndProgress = Math.min(1f, Math.max(progress, mStartProgress + minGap));
        } else {
            mPlayingProgress = progress;
        }
        invalidate();
    }

    public interface AudioSelectListener {
        /**
         * @param progress 0-1
         */
        void onSelectStartTime(float progress);

        /**
         * @param progress 0-1
         */
        void onSelectEndTime(float progress);

        /**
         * @param progress 0-1
         */
        void onSeekAudio(float progress);
    }
}
