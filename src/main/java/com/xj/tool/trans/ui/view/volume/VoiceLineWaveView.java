/*
 * Keeps the normalised levels in a list while running. Each draw walks the list from the newest
 * entry at the right edge leftward until the lines leave the view. Stopping keeps the lines but
 * greys them. moveOffset shifts the whole strip left, and a new time value only appears at the
 * next invalidate.
 */
package com.xj.tool.trans.ui.view.volume;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the recording level as vertical lines that scroll in from the right, one per reported
 * volume, while started. The seconds recorded so far are shown at the left.
 */
public class VoiceLineWaveView extends View {

    private static final float MAX_VOLUME = 100f;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> volumes = new ArrayList<>();
    private boolean running;
    private int moveOffset;
    private int audioAllTime;
    private EnVoiceType voiceType = EnVoiceType.RECORD_AND_TRANSLATE;

    public VoiceLineWaveView(Context context) {
        this(context, null);
    }

    public VoiceLineWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
    }

    public void setVoiceType(EnVoiceType voiceType) {
        this.voiceType = voiceType;
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    public void setMoveOffset(int moveOffset) {
        this.moveOffset = moveOffset;
        invalidate();
    }

    public void setAudioAllTime(int seconds) {
        this.audioAllTime = seconds;
    }

    /**
     * Levels above MAX_VOLUME draw full height; a paused view ignores them.
     */
    public void onVolumeChange(double volume) {
        if (!running || Double.isNaN(volume)) {
            return;
        }
        // Example: 45 gives 0.45 and 250 gives 1. A negative level stays negative and is drawn as
        // the minimum stub.
        volumes.add((float) Math.min(1.0, volume / MAX_VOLUME));
        // The list is capped at 1000 entries by dropping the oldest, so it does not grow for the
        // whole length of a recording.
        if (volumes.size() > 1000) {
            volumes.remove(0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setColor(running ? voiceType.color : Color.LTGRAY);
        // Lines are spaced two stroke widths apart, for example 8px at density 2.
        float step = linePaint.getStrokeWidth() * 2;
        float centerY = getHeight() / 2f;
        float x = getWidth() - moveOffset;
        // Example: an 800px view with a step of 8 and no offset shows at most the 101 newest
        // levels.
        for (int i = volumes.size() - 1; i >= 0 && x >= 0; i--, x -= step) {
            // A half height of at least 1px keeps silent entries visible as short ticks.
            float half = Math.max(1f, volumes.get(i) * centerY);
            canvas.drawLine(x, centerY - half, x, centerY + half, linePaint);
        }
        // Shows minutes and seconds, so 75 gives 01:15. Placing the baseline at the text size puts
        // the text at the top left.
        canvas.drawText(String.format("%02d:%02d", audioAllTime / 60, audioAllTime % 60), 0, textPaint.getTextSize(), textPaint);
    }

    public enum EnVoiceType {
        RECORD_AND_TRANSLATE(Color.parseColor("#007CFF"));

        final int color;

        EnVoiceType(int color) {
            this.color = color;
        }
    }
}
