/*
 * Exercises the feedback screen and provides the picture and server-state helpers that ReportTest
 * reuses. A test grants media permissions, reaches the screen through the Mine page and the VIP
 * centre, and fills in text and phone. It answers the photo picker with PNG files it writes
 * itself, which the shadow content resolver serves under content URIs. It then reads the record
 * the test server wrote into its state file. answerPicker only works after a tap has opened the
 * picker, because it consumes the screen's next started-for-result activity.
 */
package com.sollavex.pumpkinpy.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.TestServer;
import com.sollavex.pumpkinpy.activity.FeedbackActivity;
import com.sollavex.pumpkinpy.activity.LoginActivity;
import com.sollavex.pumpkinpy.dialog.SensitivesDialog;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /** The user has allowed the app to read pictures (the permission dialog is the shell's job). */
    static void allowPictures() {
        // Grants the three media-read permissions on the shadow application, so the screen's
        // permission check passes and it goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /**
     * Answers the system photo picker that the screen opened, as the picker does: content URIs of the
     * chosen files in the result's ClipData (a single pick also as its data), served by Robolectric's content
     * resolver. A readable file is a real PNG, else bytes of no picture.
     */
    static void answerPicker(Activity screen, int count, boolean readable) throws Exception {
        // Takes the newest pending started-for-result intent, so the caller must already have
        // tapped the picker button; if nothing was started, the assertion below fails.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("picker opened", pick);
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, pick.intent.getAction());
        ClipData clip = null;
        for (int n = 0; n < count; n++) {
            // picked grows across calls, so each picture gets its own file and URI. For example, a
            // first call with count 2 makes photo0 at media/1000 and photo1 at media/1001, and a
            // later call starts at photo2 at media/1002. The shadow resolver keys its cursor and
            // stream by URI, so a repeated URI would replace an earlier one.
            int i = picked++;
            File file = new File(screen.getCacheDir(), "photo" + i + ".png");
            if (readable) {
                BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
                // Setting one pixel to 0xff0000 plus the index makes each written PNG differ from
                // the others.
                image.setRGB(3, 3, 0xff0000 + i);
                ImageIO.write(image, "png", file);
            } else {
                // The unreadable case writes plain text bytes under a .png name, for tests that
                // expect the picture to be refused.
                Files.write(file.toPath(), "no picture".getBytes(StandardCharsets.UTF_8));
            }
            // the picker's answer: a content URI whose provider names the file and streams it
            Uri uri = Uri.parse("content://com.android.providers.media.photopicker/media/" + (1000 + i));
            // A one-row cursor with the DISPLAY_NAME column answers any query on this URI with the
            // file's name.
            org.robolectric.fakes.RoboCursor cursor = new org.robolectric.fakes.RoboCursor();
            cursor.setColumnNames(java.util.Collections.singletonList(android.provider.OpenableColumns.DISPLAY_NAME));
            cursor.setResults(new Object[][] {{file.getName()}});
            shadowOf(screen.getContentResolver()).setCursor(uri, cursor);
            shadowOf(screen.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
            // The first URI creates the ClipData and each later one is appended, so a multi-pick
            // arrives as one clip with count items.
            if (clip == null) {
                clip = ClipData.newRawUri("picked", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent data = clipIntent(clip);
        // A single pick is also put in the intent's data, so code that reads either getData or the
        // clip finds it.
        if (count == 1) {
            data.setData(clip.getItemAt(0).getUri());
        }
        // Delivers RESULT_OK to the screen; the settle that follows lets its loading and thumbnail
        // work run before the caller's assertions.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, data);
        AppDriver.settle(1000);
    }

    /**
     * Counter shared by every answerPicker call in the JVM; it is never reset, and this keeps
     * names unique across tests.
     */
    private static int picked;

    private static Intent clipIntent(ClipData clip) {
        Intent data = new Intent();
        data.setClipData(clip);
        return data;
    }

    /** The records the server stand-in keeps under {@code key} whose {@code field} is {@code value}. */
    static JsonArray stored(String key, String field, String value) throws Exception {
        // Reads the whole state.json from the test server's state directory on each call, so it
        // sees whatever the server has written so far.
        File state = TestServer.start().getStateDir().resolve("state.json").toFile();
        JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(state.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        JsonArray found = new JsonArray();
        // A key that is absent yields an empty array, so a test can assert a count of 0 before
        // anything was stored.
        for (com.google.gson.JsonElement e : all.has(key) ? all.getAsJsonArray(key) : new JsonArray()) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                found.add(e);
            }
        }
        return found;
    }

    /** Mine page → VIP centre → its "帮助与反馈" link → the feedback screen. */
    static FeedbackActivity openFeedback(MainActivity main) throws Exception {
        // Switching to the Mine tab first makes relative_vip the view that is found and tapped.
        main.findViewById(R.id.navigation_mine).performClick();
        AppDriver.tap(main.findViewById(R.id.relative_vip));
        Activity vip = AppDriver.follow(main);
        TextView tips = vip.findViewById(R.id.tv_tips2);
        Spanned text = (Spanned) tips.getText();
        // Clicks the first ClickableSpan in tv_tips2's styled text; the VIP screen's
        // help-and-feedback link is set as that span.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tips);
        FeedbackActivity feedback = (FeedbackActivity) AppDriver.follow(vip);
        // The title check proves that the activity followed is the feedback screen and not another
        // page.
        assertEquals("意见反馈", feedback.title.getText().toString());
        return feedback;
    }

    private static void submit(FeedbackActivity feedback, String text, String phone) throws Exception {
        feedback.etProblem.setText(text);
        feedback.etPhone.setText(phone);
        AppDriver.tap(feedback.findViewById(R.id.btn_submit));
        // The 1500 ms settle covers picture upload and the submit request before toasts or
        // finishing are checked.
        AppDriver.settle(1500);
    }

    @Test
    public void sendsFeedbackWithPicturesPickedTwice() throws Exception {
        allowPictures();
        MainActivity main = AppDriver.startToMain();
        // A guest is sent to log in first.
        submit(openFeedback(main), "导出的音频没有声音", "13812345678");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main = AppDriver.loginByPhone(main);
        FeedbackActivity feedback = openFeedback(main);
        submit(feedback, "", "13812345678");
        // After login, empty content is refused with a toast before any request is made.
        assertEquals("请输入您的反馈内容", ShadowToast.getTextOfLatestToast());

        AppDriver.tap(feedback.tvGnyc);
        AppDriver.tap(feedback.imgSelectPic);
        // Two pictures and then one more make 3 items in the adapter, and the stored record
        // carries them as pic1, pic2 and pic3, each an uploaded /files/up/ URL.
        answerPicker(feedback, 2, true);
        assertEquals(2, feedback.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, feedback.recyclerView.getVisibility());
        // the last free place: a single pick adds to the two pictures already chosen
        AppDriver.tap(feedback.imgSelectPic);
        answerPicker(feedback, 1, true);
        assertEquals(3, feedback.recyclerView.getAdapter().getItemCount());
        submit(feedback, "导出的音频没有声音", "13812345678");
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        // Exactly one stored record with this content shows the submit was sent once; type "2" is
        // asserted as the server stored it.
        JsonArray sent = stored("feedback", "content", "导出的音频没有声音");
        assertEquals(1, sent.size());
        JsonObject one = sent.get(0).getAsJsonObject();
        assertEquals("2", one.get("type").getAsString());
        assertEquals("导出的音频没有声音", one.get("content").getAsString());
        assertEquals("13812345678", one.get("phone").getAsString());
        assertTrue(one.get("pic1").getAsString().contains("/files/up/"));
        assertTrue(one.get("pic2").getAsString().contains("/files/up/"));
        assertTrue(one.get("pic3").getAsString().contains("/files/up/"));
    }

    @Test
    public void flaggedTextIsStoppedAndItsWordsReported() throws Exception {
        MainActivity main = AppDriver.loginByPhone(AppDriver.startToMain());
        FeedbackActivity feedback = openFeedback(main);
        submit(feedback, "有人在群里宣传赌博", "13812345678");
        // Flagged text opens SensitivesDialog and keeps the screen open. No feedback record is
        // stored, and one sensitiveReports record holds the original text with the matched word
        // quoted in its JSON.
        assertTrue(AppDriver.dialog() instanceof SensitivesDialog);
        assertFalse(feedback.isFinishing());
        assertEquals(0, stored("feedback", "content", "有人在群里宣传赌博").size());
        JsonArray reported = stored("sensitiveReports", "beforetext", "有人在群里宣传赌博");
        assertEquals(1, reported.size());
        assertTrue(reported.get(0).toString().contains("\"赌博\""));
    }
}
