/*
 * An edit text that tracks its own touch stream to tell a one-finger drag from a two-finger
 * gesture, and switches focusability through EditTextUtil to match. Every event is still passed to
 * the normal edit text handling. The touch mode field carries state between events: it is set on
 * down, changed to ZOOM by a second finger, and reset on pointer up, up or cancel.
 */
package com.xj.tool.trans.ui.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.xj.tool.trans.tool.DeviceInfo;
import com.xj.tool.trans.tool.EditTextUtil;

public class TranscriberEditText extends AppCompatEditText  {

    private String tag = "FingerPointEditText";

    public TranscriberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TranscriberEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Returning false lets the touch continue on to onTouchEvent.
        this.setOnTouchListener((v, event) -> {
            event.getActionMasked();
            return false;
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the field's initial value of 30 with 10 dp converted to pixels on every measure
        // pass.
        biasDistance = DeviceInfo.dp2px(10f);
    }

    private EnTouchMode enTouchMode = EnTouchMode.DEFAULT;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getActionMasked();
        event.getActionIndex();
        float distance;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                enTouchMode = EnTouchMode.DRUG;
                startPoint.set(event.getX(), event.getY());
                // Focusability is turned off at first contact and turned back on at ACTION_UP only
                // if the touch is still in DRUG mode.
                EditTextUtil.setFocusableMode(this, false);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches to ZOOM and records the starting spacing between
                // pointers 0 and 1.
                enTouchMode = EnTouchMode.ZOOM;
                EditTextUtil.setFocusableMode(this, false);
                startDistance = distance(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (enTouchMode == EnTouchMode.DRUG) {
                    EditTextUtil.setFocusableMode2(this, true);
                } else if (enTouchMode == EnTouchMode.ZOOM) {
                    distance = distance(event);
                    EditTextUtil.setFocusableMode(this, false);
                } else {
                    EditTextUtil.setFocusableMode2(this, true);
                }
                break;
            // Lifting one of two fingers ends ZOOM, so further moves by the remaining finger go
            // through the default branch.
            case MotionEvent.ACTION_POINTER_UP:
                if (enTouchMode == EnTouchMode.ZOOM) {
                    enTouchMode = EnTouchMode.DEFAULT;
                    distance = distance(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (enTouchMode == EnTouchMode.ZOOM) {
                    enTouchMode = EnTouchMode.DEFAULT;
                    distance = distance(event);
                } else if (enTouchMode == EnTouchMode.DRUG) {
                    EditTextUtil.setFocusableMode(this, true);
                }
                break;
        }
        return super.onTouchEvent(event);
    }


    private float startDistance;

    private static enum EnTouchMode {
        DEFAULT,
        DRUG, //拖拽
        ZOOM // 放大记录
    }

    /**
     * Returns -1 when reading pointer 1 throws, because the catch keeps the default value;
     * pointers at (0,0) and (3,4) give 5.
     */
    public float distance(MotionEvent event) {
        float dist = -1;
        try {
            float x = event.getX(1) - event.getX(0);
            float y = event.getY(1) - event.getY(0);
            dist = (float) Math.sqrt(x * x + y * y);
        } catch (Exception e) {
        }
        return dist;
    }

    /**
     * The midpoint of pointers 0 and 1; unlike distance it has no catch, so the event needs at
     * least two pointers.
     */
    public static PointF mid(MotionEvent event) {
        float x = (event.getX(1) + event.getX(0)) / 2;
        float y = (event.getY(1) + event.getY(0)) / 2;
        return new PointF(x, y);
    }

    private float biasDistance = 30;
    private PointF startPoint = new PointF();
}
