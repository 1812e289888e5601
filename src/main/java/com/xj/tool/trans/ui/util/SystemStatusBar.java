/*
 * A blank view that reserves the system status bar's space: it is as wide as the parent offers and
 * as tall as DisplayUtil reports for the status bar.
 */
package com.xj.tool.trans.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

class SystemStatusBar extends View {
    public SystemStatusBar(Context context) {
        super(context);
    }

    public SystemStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SystemStatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SystemStatusBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int systemStatusHeight = DisplayUtil.getStatusBarHeight(getContext());
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // super.onMeasure is skipped, so the parent's height spec is ignored and only the width
        // size is taken.
        this.setMeasuredDimension(width, systemStatusHeight);
    }

}
