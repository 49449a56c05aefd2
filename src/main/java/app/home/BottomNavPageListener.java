/*
 * Keeps the bottom navigation in step with swipes: each selected pager page checks the menu item
 * at the same index, so menu order must match page order; the scroll callbacks are ignored.
 */
package app.home;

import androidx.viewpager.widget.ViewPager;

import com.sollavex.pumpkinpy.MainActivity;

public final class BottomNavPageListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public BottomNavPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int pos) {
        this.activity.navView.getMenu().getItem(pos).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int pos) {
    }

    @Override
    public void onPageScrolled(int pos, float pos1, int pos2) {
    }
}
