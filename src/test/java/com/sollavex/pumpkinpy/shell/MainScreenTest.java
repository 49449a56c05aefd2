/*
 * Checks MainActivity's bottom navigation and its soft-keyboard bar. The first test taps each
 * navigation item and reads the ViewPager page it selects, along with the title, right button and
 * title-bar visibility it sets. The second test shrinks the screen height through Robolectric
 * qualifiers to mimic an open keyboard, which swaps the bottom bars for llKeyboardShow. It then
 * inserts a pause tag at the caret from the ruler seek bar and hands the text to MakeFragment for
 * an audition played through ShadowMediaPlayer. Setting the height back restores the normal bottom
 * bar.
 */
package com.sollavex.pumpkinpy.shell;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.fragment.MakeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The three pages behind the bottom navigation, their titles, and the keyboard bar. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void bottomNavigationSwitchesPagesAndTitles() throws Exception {
        MainActivity main = AppDriver.startToMain();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals("配音", main.title.getText().toString());
        assertEquals(View.VISIBLE, main.tvRightBtn.getVisibility());

        AppDriver.tap(main.navView.findViewById(R.id.navigation_works));
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals("作品", main.title.getText().toString());
        // The Works page hides the right button but keeps its space (INVISIBLE), while Mine
        // removes the whole title bar (GONE).
        assertEquals(View.INVISIBLE, main.tvRightBtn.getVisibility());

        AppDriver.tap(main.navView.findViewById(R.id.navigation_mine));
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(View.GONE, main.llPublicTitle.getVisibility());

        AppDriver.tap(main.navView.findViewById(R.id.navigation_make));
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.llPublicTitle.getVisibility());
    }

    @Test
    public void keyboardBarInsertsPausesAndHandsTheTextToAudition() throws Exception {
        // Audition goes on to play what the server made; the player here only needs its length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = AppDriver.startToMain();
        // Dialogs left from the start are cleared so that focus and taps reach the activity.
        dismissDialogs();
        EditText input = main.findViewById(R.id.et_input);
        input.requestFocus();
        input.setText("你好世界");
        // The caret sits after the second character, so the pause tag is inserted between 你好 and
        // 世界.
        input.setSelection(2);
        // The soft keyboard takes 270 px of the window.
        RuntimeEnvironment.setQualifiers("+h200dp");
        main.getWindow().getDecorView().requestLayout();
        AppDriver.settle(200);
        assertEquals(View.VISIBLE, main.llKeyboardShow.getVisibility());
        assertEquals(View.GONE, main.rlBottom.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.linear_bottom).getVisibility());

        // Ruler position 2 gives a 0.3 s pause, which is shown on tvInsert and written into the
        // text as [0.3秒] at the caret.
        main.rulerSeekbar.setProgress(2);
        assertEquals("停顿0.3s", main.tvInsert.getText().toString());
        AppDriver.tap(main.tvInsert);
        assertEquals("你好[0.3秒]世界", input.getText().toString());

        AppDriver.tap(main.tvAudition);
        MakeFragment make = (MakeFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertEquals("你好[0.3秒]世界", make.inputText);
        // The audition waits for the server to synthesise the audio, hence the 20000 ms limit;
        // tvPlay is then tapped while it plays.
        AppDriver.until("the audition", () -> make.isPlaying, 20000);
        AppDriver.tap(make.tvPlay);

        // Restoring the taller height is read as the keyboard closing.
        RuntimeEnvironment.setQualifiers("+h470dp");
        main.getWindow().getDecorView().requestLayout();
        AppDriver.settle(200);
        assertEquals(View.GONE, main.llKeyboardShow.getVisibility());
        assertEquals(View.VISIBLE, main.rlBottom.getVisibility());
    }

    private static void dismissDialogs() {
        for (android.app.Dialog d = AppDriver.dialog(); d != null; d = AppDriver.dialog()) {
            d.dismiss();
        }
    }
}
