/*
 * ViewPager whose swipe paging is off by default and can be switched on through setScrollable.
 */
package com.sollavex.pumpkinpy.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSlidingViewPager extends ViewPager {
    public boolean scrollable = false;

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrollable false the pager neither intercepts nor consumes touches, so child views
        // get them and a swipe never changes the page.
        return this.scrollable && super.onInterceptTouchEvent(ev);
    }

    public final boolean onTouchEvent(MotionEvent ev) {
        return this.scrollable && super.onTouchEvent(ev);
    }
}
