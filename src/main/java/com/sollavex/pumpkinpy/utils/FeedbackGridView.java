/*
 * GridView that reports its height in AT_MOST mode, so it grows to show all its rows.
 */
package com.sollavex.pumpkinpy.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class FeedbackGridView extends GridView {
    public FeedbackGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE is the bit pattern of MeasureSpec.AT_MOST.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
    }
}
