/*
 * Follows one paid VIP order through the screens that handle questions about it. The test buys a
 * plan and opens the order from the refund reason's order list. It checks the details, then sends
 * chat text and pictures, and then files the refund question dialog. Each step is confirmed by
 * reading the test server's state: the chat thread kept under the order's crgId, and the reports
 * list. The thread, send, tip and fragment helpers read that state or the screen's fragments. The
 * picture and answerPicker helpers stand in for the system photo picker with one PNG served
 * through a FileProvider URI.
 */
package com.sollavex.pumpkinpy.vip;

import static com.sollavex.pumpkinpy.vip.VipFlow.card;
import static com.sollavex.pumpkinpy.vip.VipFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.sensitive.QuestionDescDialog;
import app.sensitive.SensitiveTipDialog;
import app.sensitive.SimpleTipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.TestServer;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.activity.OrderDoubtActivity;
import com.sollavex.pumpkinpy.bean.RefundMsgResponse;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Pick a paid order, its details, the question chat with pictures, the refund question. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Test
    public void paidOrderIsQuestionedInChatAndByRefundQuestion() throws Exception {
        // Buys plan card 1 with the WeChat option. The resulting crgId is the order number shown
        // on the details screen and the key of the chat thread on the server.
        MainActivity main = AppDriver.loginByPhone(VipFlow.start());
        MyVipActivity vip = VipFlow.openVipCentre(main);
        AppDriver.tap(card(vip, 1));
        AppDriver.tap(vip.findViewById(R.id.linear_wx_pay));
        VipFlow.buyPaid(vip);
        String crgid = vip.crgId;
        StubServer server = TestServer.start();

        // My orders: Mine → 举报 → 我要退款 lists the paid order.
        AppDriver.tap(main.findViewById(R.id.linear_credit));
        Activity reasons = AppDriver.follow(main);
        RecyclerView rows = reasons.findViewById(R.id.recyclerView);
        // Taps the row labelled 我要退款; the order list opens from that reason.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("我要退款".equals(text(rows.getChildAt(i), R.id.tv_report))) {
                AppDriver.tap(rows.getChildAt(i));
            }
        }
        Activity orders = AppDriver.follow(reasons);
        assertEquals("选择订单", text(orders, R.id.toolbar_titleText));
        // A null support action bar means the screen draws only its own title bar, whose text was
        // just checked.
        assertNull(((AppCompatActivity) orders).getSupportActionBar()); // no bar over the title bar
        rows = orders.findViewById(R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("-49.90", text(rows.getChildAt(0), R.id.tv_price));
        ((SmartRefreshLayout) orders.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // After a pull-to-refresh the count is still 1, so page 1 is reloaded in place rather than
        // appended to the list.
        AppDriver.settle(1500); // pull-to-refresh reloads page 1 in place
        assertEquals(1, rows.getAdapter().getItemCount());
        AppDriver.tap(rows.getChildAt(0));
        Activity details = AppDriver.follow(orders);
        assertNull(((AppCompatActivity) details).getSupportActionBar());
        assertEquals(crgid, text(details, R.id.tv_order_no));
        assertEquals("微信", text(details, R.id.tv_pay_type));
        AppDriver.tap(details.findViewById(R.id.tv_phone));
        // The phone dialog's own tv_phone copies the service number, which the clipboard then
        // holds.
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.tv_phone));
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("400-000-0000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The chat: a text, a text with a listed word (refused), a picture.
        AppDriver.tap(details.findViewById(R.id.tv_doubt));
        OrderDoubtActivity chat = (OrderDoubtActivity) AppDriver.follow(details);
        assertNull(chat.getSupportActionBar());
        send(chat, "请问什么时候可以退款");
        // thread reads the server's refundmsgs entry for this order; the wait ends once the first
        // text is stored.
        AppDriver.until("the text", () -> thread(server, crgid).size() == 1, 5000);
        send(chat, "这里有赌博内容");
        AppDriver.until("the sensitive tip", () -> tip(chat) != null, 5000);
        // The text with a listed word raises SensitiveTipDialog, and the thread stays at one
        // message, so it was never sent.
        assertEquals(1, thread(server, crgid).size());
        AppDriver.tap(tip(chat).getView().findViewById(R.id.tv_sure));

        // One PNG and URI are reused for all three picks; the registered supplier opens a new
        // stream for each read.
        Uri picture = picture(chat);
        AppDriver.tap(chat.findViewById(R.id.iv_gallery));
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.tv_album));
        answerPicker(chat, picture);
        // The picture becomes the thread's second message, with msgtype "2" and an uploaded
        // /files/ URL as its content.
        AppDriver.until("the picture", () -> thread(server, crgid).size() == 2, 8000);
        JsonObject sent = thread(server, crgid).get(1).getAsJsonObject();
        assertEquals("2", sent.get("msgtype").getAsString());
        assertTrue(sent.get("content").getAsString().contains("/files/"));

        // With picture checking off, the picture is sent at once and shown once.
        chat.examineStatus1 = chat.noExamineStatus1 = "0";
        // With the two check fields set to "0" just above, the picture is sent without checking;
        // exactly two msgtype "2" entries in the list show it was added once.
        AppDriver.tap(chat.findViewById(R.id.iv_gallery));
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.tv_album));
        answerPicker(chat, picture);
        AppDriver.until("the unchecked picture", () -> thread(server, crgid).size() == 3, 8000);
        assertEquals(2, chat.refundMsgList.stream().filter(m -> "2".equals(m.getMsgtype())).count());

        // Opened again, the chat shows both from the server's history.
        AppDriver.tap(details.findViewById(R.id.tv_doubt));
        OrderDoubtActivity again = (OrderDoubtActivity) AppDriver.follow(details);
        // The reopened chat loads history from the server, so its first two entries match the
        // first text and the first picture's URL.
        AppDriver.until("the history", () -> again.refundMsgList.size() >= 3, 5000);
        assertEquals("请问什么时候可以退款", again.refundMsgList.get(0).getContent());
        assertEquals(sent.get("content").getAsString(), again.refundMsgList.get(1).getContent());

        // The refund question: a tag, a description, a phone, a picture.
        ((RecyclerView) again.findViewById(R.id.recyclerView)).scrollToPosition(0);
        // Scrolling to the top and settling lays out the question tag row, so questionRecyclerView
        // has children to tap.
        AppDriver.settle(300);
        AppDriver.tap(again.questionRecyclerView.getChildAt(0));
        QuestionDescDialog question = fragment(again, QuestionDescDialog.class);
        View form = question.getView();
        ((TextView) form.findViewById(R.id.et_desc)).setText("买错了套餐，想要退款，请尽快处理");
        ((TextView) form.findViewById(R.id.et_phone)).setText("1380013800");
        AppDriver.tap(form.findViewById(R.id.tv_submit));
        // A 10-digit phone number is refused with a toast, and the valid 11-digit number is
        // entered next.
        assertEquals("请填写有效的手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_phone)).setText("13800138000");
        AppDriver.tap(form.findViewById(R.id.ll_upload_pic));
        answerPicker(again, picture);
        // The picture counts only once its upload has filled pendingPics, and the report's tpurls
        // must equal that value.
        AppDriver.until("the question's picture", () -> question.pendingPics.size() == 1, 8000);
        AppDriver.tap(form.findViewById(R.id.tv_submit));
        // Submitting adds the question as the thread's fourth message, with msgtype "0" and the
        // tag name, and stores a report with stagids 201 and the phone.
        AppDriver.until("the question", () -> thread(server, crgid).size() == 4, 5000);
        assertEquals("提交咨询成功", ShadowToast.getTextOfLatestToast());
        JsonArray reports = server.stateList("reports");
        JsonObject report = reports.get(reports.size() - 1).getAsJsonObject();
        assertEquals("201", report.get("stagids").getAsString());
        assertEquals("13800138000", report.get("phone").getAsString());
        assertEquals(question.pendingPics.get(0), report.get("tpurls").getAsString());
        assertEquals("0", thread(server, crgid).get(3).getAsJsonObject().get("msgtype").getAsString());
        assertEquals("误操作购买", thread(server, crgid).get(3).getAsJsonObject().get("stagname").getAsString());

        // Asked once: a tag now tells that the question was submitted.
        AppDriver.until("the tags' reload", () -> again.isSubmitted, 5000);
        ((RecyclerView) again.findViewById(R.id.recyclerView)).scrollToPosition(0);
        AppDriver.settle(300);
        AppDriver.tap(again.questionRecyclerView.getChildAt(1));
        assertTrue(fragment(again, SimpleTipDialog.class).isVisible());
    }

    private static JsonArray thread(StubServer server, String crgid) {
        // An order with no messages yet has no entry, so an empty array is returned and size
        // checks read 0.
        JsonElement thread = server.state("refundmsgs").get(crgid);
        return thread == null ? new JsonArray() : thread.getAsJsonArray();
    }

    private static void send(OrderDoubtActivity chat, String text) throws InterruptedException {
        ((TextView) chat.findViewById(R.id.et_input)).setText(text);
        AppDriver.tap(chat.findViewById(R.id.tv_send));
    }

    private static SensitiveTipDialog tip(OrderDoubtActivity chat) {
        return fragment(chat, SensitiveTipDialog.class);
    }

    /**
     * Finds the first fragment of the given type in the chat's fragment manager, or null; the
     * dialogs here are looked up this way.
     */
    private static <T> T fragment(OrderDoubtActivity chat, Class<T> type) {
        for (Object f : chat.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** A picture file the test makes, offered as the system picker would: a content URI. */
    private static Uri picture(Activity activity) throws IOException {
        File png = new File(activity.getCacheDir(), "receipt.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // The URI comes from the app's FileProvider authority, as a picker would hand back a
        // content URI.
        Uri uri = FileProvider.getUriForFile(activity, "com.sollavex.pumpkinpy.fileprovider", png);
        // Robolectric cannot close a provider's file descriptor on this JDK: its shadow serves the bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // Grants the media-read permissions so the screens open the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO");
        return uri;
    }

    /** Answers the system picker the screen opened with the picture. */
    private static void answerPicker(Activity host, Uri picture) {
        // Like FeedbackTest.answerPicker, this needs the picker to have just been opened, but it
        // answers only through the intent's data.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("android.provider.action.PICK_IMAGES", request.intent.getAction());
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }
}
