/*
 * Works on the first child only: a move past an edge sets that child's translationY instead of
 * scrolling, and events it doesn't consume still reach NestedScrollView.
 */
package com.xj.tool.trans.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Vertical scroll container whose content can be pulled past its top or bottom edge, following the
 * finger at a damped rate, and springs back when released.
 */
public class OverScrollLayout extends NestedScrollView {
    /**
     * Each pixel of finger travel past an edge moves the content 0.4 px; a 50 px drag shifts it 20
     * px.
     */
    private static final float DAMPING = 0.4f;
    private static final int SPRING_BACK_MS = 250;
    /**
     * Y of the previous touch event, shared by intercept and touch handling so each MOVE has a
     * baseline.
     */
    private float lastY;

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recorded here too because a child may consume the DOWN, so onTouchEvent never sees
            // it; without this the first dy would be measured from a stale position.
            lastY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - lastY;
                    lastY = ev.getY();
                    float offset = content.getTranslationY();
                    // Translates only when already displaced, when dragging down at the top (can't
                    // scroll up), or when dragging up at the bottom.
                    if (offset != 0 || (dy > 0 && !canScrollVertically(-1)) || (dy < 0 && !canScrollVertically(1))) {
                        float next = offset + dy * DAMPING;
                        // Dragged back past the edge: the content scrolls normally again.
                        if (offset != 0 && Math.signum(next) != Math.signum(offset)) {
                            next = 0;
                        }
                        content.setTranslationY(next);
                        // Returning true keeps super from scrolling while the content is
                        // displaced; once it is back at 0, super gets the event and normal
                        // scrolling resumes.
                        if (next != 0) {
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Animates back to 0 over 250 ms; the event still goes on to super below.
                    content.animate().translationY(0).setDuration(SPRING_BACK_MS).start();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
