/*
 * Maps a bottom-navigation tap to a pager page and reconfigures the activity's title bar for that
 * page, using the item's menu order as the page index. Visibility codes are Android's View
 * constants: 0 visible, 4 invisible, 8 gone.
 */
package app.home;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;

public final class BottomNavItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public BottomNavItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int order = menuItem.getOrder();
        // false switches pages without the smooth scroll animation.
        this.activity.viewPager.setCurrentItem(order, false);
        if (order == 0) {
            this.activity.llPublicTitle.setVisibility(0);
            this.activity.title.setText(R.string.app_name);
            this.activity.tvRightBtn.setVisibility(0);
            this.activity.llLeftBtn.setVisibility(4);
        } else if (order == 1) {
            this.activity.llPublicTitle.setVisibility(0);
            this.activity.title.setText(R.string.benchmark_prosody);
            this.activity.llLeftBtn.setVisibility(4);
            this.activity.tvRightBtn.setVisibility(4);
        } else if (order == 2) {
            // The third page hides the whole title bar; orders above 2 change only the page.
            this.activity.llPublicTitle.setVisibility(8);
        }
        // Returning true lets the tapped item show as selected.
        return true;
    }
}
