/*
 * Rebuilds a rounded-rectangle path from the current size on every draw and clips the canvas to it
 * before the image is drawn. The background is drawn outside onDraw, so it is not clipped.
 */
package com.xj.tool.trans.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is clipped to rounded corners of 8dp.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path path = new Path();
    /**
     * Converted with the system density, so for example the radius is 24px at density 3.
     */
    private final float radius = DensityUtil.dp2px(8);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it replaces any scaleType given in XML.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
