/*
 * Tests the make page's text box: the character count, when the AI-create button shows, keeping
 * the text under cacheMakeText across a relaunch, the clear confirmation with confirm and cancel,
 * and the 20000-character limit.
 */
package com.sollavex.pumpkinpy.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import app.util.PrefsUtil;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.fragment.MakeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Type the text on the make page, find it again at the next start, clear it. */
@RunWith(RobolectricTestRunner.class)
public class MakeTextTest {

    @Test
    public void typedTextIsKeptForTheNextStartAndCleared() throws Exception {
        MakeFragment make = MakeScreen.of(AppDriver.startToMain());
        // Appending must update the count and show tvAiCreate once there is text.
        make.etInput.append("今天天气很好");
        assertEquals("字数 6", make.tvTextNumber.getText().toString());
        assertEquals(View.VISIBLE, make.tvAiCreate.getVisibility());

        // A relaunch must bring back the typed text.
        make = MakeScreen.of(AppDriver.relaunch());
        assertEquals("今天天气很好", make.etInput.getText().toString());
        AppDriver.tap(make.tvClear);
        Dialog dialog = AppDriver.dialog();
        assertEquals("确定要清除文本吗？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // Confirming must empty the box, reset the count and hide tvAiCreate.
        AppDriver.tap(dialog.findViewById(R.id.tv_sure));
        assertEquals("", make.etInput.getText().toString());
        assertEquals("字数 0", make.tvTextNumber.getText().toString());
        assertEquals(View.GONE, make.tvAiCreate.getVisibility());

        // The non-empty default "x" makes the check fail unless the stored value is exactly an
        // empty string.
        assertEquals("nothing kept for the next start", "", PrefsUtil.getString2(make.getContext(), "cacheMakeText", "x"));
    }

    @Test
    public void textStopsAt20000CharactersAndCancelOrAnEmptyTextClearsNothing() throws Exception {
        MakeFragment make = MakeScreen.of(AppDriver.startToMain());
        StringBuilder text = new StringBuilder();
        // Each phrase is 12 characters, so the loop stops at 1667 phrases, 20004 characters, and
        // the box must keep exactly the first 20000.
        while (text.length() <= 20000) {
            text.append("春眠不觉晓，处处闻啼鸟。");
        }
        make.etInput.append(text);
        assertEquals(20000, make.etInput.getText().length());
        // The last ten kept characters match positions 19990 to 20000 of the source, so the cut
        // falls at the end of the text.
        assertEquals(text.substring(19990, 20000), make.etInput.getText().toString().substring(19990));
        assertEquals("字数 20000", make.tvTextNumber.getText().toString());

        AppDriver.tap(make.tvClear);
        // Cancelling the question must leave all 20000 characters.
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.tv_cancel));
        assertEquals(20000, make.etInput.getText().length());

        make.etInput.setText("");
        AppDriver.tap(make.tvClear);
        // An empty text opens no question at all.
        assertNull("no question for an empty text", AppDriver.dialog());
    }
}
