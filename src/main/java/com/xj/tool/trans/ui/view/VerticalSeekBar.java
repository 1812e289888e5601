/*
 * The bar is measured and drawn as a normal horizontal SeekBar. Sizes and measure specs are
 * swapped on the way in and out, and the canvas is rotated so that the horizontal drawing fits the
 * tall view. Touch handling is replaced: the vertical finger position is turned into progress
 * directly.
 */
package com.xj.tool.trans.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar laid on its side: progress runs from the top down. A drag reports its progress when
 * the finger lifts.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    private OnVerticalProgressChanged onVerticalProgressChanged;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVerticalProgressChanged(OnVerticalProgressChanged onVerticalProgressChanged) {
        this.onVerticalProgressChanged = onVerticalProgressChanged;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes height as width, so the superclass lays out its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Swapping back makes the view tall where the superclass measured it as wide.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating 90° clockwise and then shifting by the width puts the start of the bar at the
        // top.
        canvas.rotate(90);
        canvas.translate(0, -getWidth());
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // The thumb is placed from the view's size, which the bar sees swapped.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar lets the touch pass on, and a zero height would otherwise divide by zero
        // below.
        if (!isEnabled() || getHeight() == 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Example: with max 100 and height 400, a touch at y 100 gives 25. Touches above or
            // below the view clamp to 0 or to max.
            int progress = Math.max(0, Math.min(getMax(), Math.round(getMax() * event.getY() / getHeight())));
            setProgress(progress);
            // Down and move events only update the bar; the listener hears the final value once,
            // when the finger lifts.
            if (action == MotionEvent.ACTION_UP && onVerticalProgressChanged != null) {
                onVerticalProgressChanged.onVerticalProgress(progress);
            }
        }
        return true;
    }

    public interface OnVerticalProgressChanged {
        void onVerticalProgress(int progress);
    }
}
