/*
 * Covers the make page's "save as work" flow: a guest signs in from the save button, the text,
 * speaker and bars are set, the work is named in a dialog and shows up in the works list. The
 * second test edits the page, reopens the saved work from the works list, checks that the page
 * gets back every value saved with it, and saves again to confirm the same work is updated rather
 * than a new one added.
 */
package com.sollavex.pumpkinpy.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.bean.model.WorksModel;
import com.sollavex.pumpkinpy.dialog.InputDialog;
import com.sollavex.pumpkinpy.fragment.MakeFragment;
import com.sollavex.pumpkinpy.fragment.WorksFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Save the make page as a work, re-edit a work and save it over itself. */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    /**
     * Reads a TextView's text from inside a list row; the id has to point at a TextView, or the
     * cast fails.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Signs in from "save as work", then sets text, the strip's third speaker, speed and pitch. */
    static MakeFragment signInAndSet(String words) throws Exception {
        // Every media source reports 2000 ms of length and no preparation delay, so sample
        // playback finishes on a known schedule.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        MainActivity main = AppDriver.startToMain();
        WorkSteps.make(main).etInput.setText(words);
        // Signing in opens a new main screen, so the make page is looked up again from it; the
        // assertion shows the text survived the switch.
        main = WorkSteps.signInFromSave(main);
        MakeFragment make = WorkSteps.make(main);
        assertEquals(words, make.etInput.getText().toString());
        AppDriver.tap(make.recyclerView.getChildAt(2).findViewById(R.id.ll_speaker));
        // Progress 130 gives speed 130 − 100 = 30, which the saved work reports as "30";
        // intonation 80 gives -20.
        make.seekbarSpeed.setProgress(130);
        make.seekbarIntonation.setProgress(80);
        return make;
    }

    @Test
    public void saveAsWorkAndFindItInTheWorksList() throws Exception {
        MakeFragment make = signInAndSet("今天天气很好，我们去公园散步。");
        MainActivity main = (MainActivity) make.requireActivity();
        AppDriver.tap(make.tvAiCreate);
        AppDriver.until("the name dialog", () -> AppDriver.dialog() instanceof InputDialog, 10000);
        InputDialog name = (InputDialog) AppDriver.dialog();
        // The name dialog comes pre-filled from the opening characters of the text.
        assertTrue(name.etInput.getText().toString().startsWith("今天天气很"));
        // An empty name and a 31-character name are both refused with a toast, and the dialog
        // stays open, as assertSame shows.
        name.etInput.setText("");
        AppDriver.tap(name.findViewById(R.id.tv_sure));
        assertEquals("请输入作品名称", ShadowToast.getTextOfLatestToast());
        name.etInput.setText("长".repeat(31));
        AppDriver.tap(name.findViewById(R.id.tv_sure));
        assertEquals("作品名称不能超过30字", ShadowToast.getTextOfLatestToast());
        assertSame(name, AppDriver.dialog());
        name.dismiss();

        // The nanoTime remainder gives each run a name of its own, so the list's first entry can
        // be matched to this save.
        WorksModel work = WorkSteps.save(main, "散步" + System.nanoTime() % 100000);
        assertEquals(make.speakerName, work.getVoiceAuthor());
        assertEquals("30", work.getSpeechRate());
        // The music path points into the server's upload folder, which shows the synthesized audio
        // was uploaded before the work was created.
        assertTrue(work.getMusicPath().contains("/files/up/"));
        View row = WorkSteps.works(main).rlvWorks.getChildAt(0);
        assertEquals(work.getWorksName(), text(row, R.id.tv_title));
        assertEquals(work.getVoiceAuthor(), text(row, R.id.tv_speaker_name));
    }

    @Test
    public void reEditAWorkThenSaveItOverItself() throws Exception {
        MakeFragment make = signInAndSet("雨后的小路上满是落叶。");
        MainActivity main = (MainActivity) make.requireActivity();
        String speaker = make.speakerName;
        WorksModel work = WorkSteps.save(main, "落叶" + System.nanoTime() % 100000);
        int count = WorkSteps.works(main).works.size();

        // Text, speaker, speed (60 → -40) and intonation (150 → 50) are all changed, so the
        // reopened work has to overwrite every one of them.
        make.etInput.setText("别的文本");
        AppDriver.tap(make.recyclerView.getChildAt(1).findViewById(R.id.ll_speaker));
        make.seekbarSpeed.setProgress(60);
        make.seekbarIntonation.setProgress(150);
        assertNotEquals(speaker, make.speakerName);

        main.findViewById(R.id.navigation_works).performClick();
        WorksFragment works = WorkSteps.works(main);
        // The row's "more" button opens a dialog; its edit entry takes the work back to the make
        // page at pager position 0.
        AppDriver.tap(works.rlvWorks.getChildAt(0).findViewById(R.id.ll_more));
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.tv_works_edit));
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals("雨后的小路上满是落叶。", make.etInput.getText().toString());
        assertEquals(speaker, make.speakerName);
        // The re-edited work's speaker is moved to the first row of the strip.
        assertEquals(speaker, text(make.recyclerView.getChildAt(0), R.id.tv_name));
        assertEquals("30", make.tvSpeed.getText().toString());
        assertEquals(130, make.seekbarSpeed.getProgress());
        assertEquals("-20", make.tvIntonation.getText().toString());
        assertEquals(80, make.seekbarIntonation.getProgress());

        // Saving under a new name keeps the same work id and list size: the edited work is
        // updated, not added.
        WorksModel again = WorkSteps.save(main, "落叶再版");
        assertEquals(work.getWkid(), again.getWkid());
        assertEquals(count, works.works.size());
    }
}
