/*
 * Checks a free user's audition with a gold speaker. When the text is long, the audition is cut
 * and a GoldSpeakerDialog offers the VIP centre, and the cut text still plays. The media player
 * shadow reports a 1000 ms clip for every source, so playback can start and end quickly. The
 * catalogue screen's result is handed back to the main screen by hand with receiveResult before
 * the text is typed.
 */
package com.sollavex.pumpkinpy.vip;

import static com.sollavex.pumpkinpy.vip.VipFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.dialog.GoldSpeakerDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The gold-speaker prompt of a free user's audition. */
@RunWith(RobolectricTestRunner.class)
public class GoldSpeakerPromptTest {

    @Test
    public void longAuditionWithGoldSpeakerPromptsTheVipCentre() throws Exception {
        // Every media source reports a duration of 1000 ms and a preparation delay of 0, so
        // audition playback proceeds without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = VipFlow.start();

        // The catalogue: the 女声 tab holds the gold speaker 甜甜.
        AppDriver.tap(main.findViewById(R.id.LL_dubbing_player));
        Activity catalogue = AppDriver.follow(main);
        // The request is captured so the catalogue's result code and intent can later be delivered
        // to exactly that request.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Tab child 2 is the 女声 tab, and its second speaker row is 甜甜, shown with the gold medal.
        AppDriver.tap(((RecyclerView) catalogue.findViewById(R.id.tabRecyclerView)).getChildAt(2));
        RecyclerView speakers = catalogue.findViewById(R.id.recyclerView);
        View gold = speakers.getChildAt(1);
        assertEquals("甜甜", text(gold, R.id.tv_name));
        assertEquals(View.VISIBLE, gold.findViewById(R.id.img_gold_medal).getVisibility());
        AppDriver.tap(gold);
        shadowOf(main).receiveResult(request.intent, shadowOf(catalogue).getResultCode(), shadowOf(catalogue).getResultIntent());

        // Past 100 characters a free user's audition is cut, and the prompt offers the VIP centre.
        assertNull(prompt());
        ((TextView) main.findViewById(R.id.et_input)).setText(new String(new char[10]).replace("\0", "今天天气很好，我们一起去公园散步。"));
        // The text set above repeats a 17-character sentence ten times (new char[10] gives ten
        // NULs, each replaced), which makes 170 characters, past the 100-character limit.
        AppDriver.tap(main.findViewById(R.id.tv_play));
        AppDriver.until("the prompt", () -> prompt() != null, 5000);
        AppDriver.tap(prompt().findViewById(R.id.tv_open_svip));
        assertEquals(MyVipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The cut text still plays.
        TextView play = main.findViewById(R.id.tv_play);
        // Waits up to 20 s for the play button's label to switch to 点击停止, which shows the cut text
        // is playing; the tap after it stops playback.
        AppDriver.until("the cut audition", () -> "点击停止".equals(play.getText().toString()), 20000);
        AppDriver.tap(play);
    }

    /**
     * Returns the first GoldSpeakerDialog that is still showing, or null, so a dismissed prompt
     * does not count.
     */
    private static Dialog prompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof GoldSpeakerDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }
}
