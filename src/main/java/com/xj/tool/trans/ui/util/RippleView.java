/*
 * Marks itself clickable so that touches give it a pressed state and the foreground ripple shows
 * even with no click listener. The ripple is black at alpha 0x33, which is about a fifth of full
 * opacity.
 */
package com.xj.tool.trans.ui.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A clickable container that shows a ripple over its content when touched.
 */
public class RippleView extends RelativeLayout {

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setForeground(new RippleDrawable(ColorStateList.valueOf(Color.parseColor("#33000000")), null, null));
    }
}
