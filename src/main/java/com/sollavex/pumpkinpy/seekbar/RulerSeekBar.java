/*
 * Seek bar that paints evenly spaced tick marks across its track. The constructor sizes the tick
 * paint from the screen density. onDraw then draws getMax()+1 ticks over the padded width, and the
 * base class draws the track and thumb on top of them.
 */
package com.sollavex.pumpkinpy.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar of the keyboard bar's pause ruler: one tick mark per step (max 9 gives ten marks, 0.1 s
 * to 1.0 s), drawn on the track behind the thumb.
 */
public class RulerSeekBar extends AppCompatSeekBar {
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerSeekBar(Context context) {
        this(context, null);
    }

    public RulerSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public RulerSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickPaint.setColor(Color.GRAY);
        // The stroke is 2 dp; at density 3 that is 6 px.
        tickPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // When max is 0, or the view has no width yet, nothing is drawn, which also avoids
        // dividing by zero in the tick position.
        int steps = getMax();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (steps > 0 && width > 0) {
            float centerY = getHeight() / 2f;
            // Each tick reaches 4 dp above and 4 dp below the vertical center, 8 dp in all.
            float half = 4f * getResources().getDisplayMetrics().density;
            for (int i = 0; i <= steps; i++) {
                // Float division places the first and last ticks at the two ends. With width 900
                // and max 9, x runs over left padding plus 0, 100, up to 900.
                float x = getPaddingLeft() + width * i / (float) steps;
                canvas.drawLine(x, centerY - half, x, centerY + half, tickPaint);
            }
        }
        super.onDraw(canvas);
    }
}
