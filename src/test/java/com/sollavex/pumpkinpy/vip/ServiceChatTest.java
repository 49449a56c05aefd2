/*
 * Tests the help chat and the contact page. openChat starts ServiceNewActivity from the intent the
 * Mine page fires and keeps its ActivityController, so the test can later run the lifecycle to
 * destroy. ask focuses the input, types and sends; lastRow returns the view for the newest
 * message, and texts flattens the messages for comparison. After the first chat is destroyed, a
 * second one must show the same messages again from the app's database. The contact page is built
 * directly and waits for its QR picture from the server's boot config.
 */
package com.sollavex.pumpkinpy.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.ServiceActivity;
import com.sollavex.pumpkinpy.activity.ServiceNewActivity;
import com.sollavex.pumpkinpy.bean.ServiceMessageBean;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ServiceChatTest {

    /** Opens the chat from the Mine page, keeping its controller so that leaving it can end it. */
    private static ActivityController<ServiceNewActivity> openChat(MainActivity main) throws Exception {
        AppDriver.tap(main.findViewById(R.id.ll_service));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceNewActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from the captured intent and not from the main screen's stack, so
        // the test owns its controller and can end it.
        ActivityController<ServiceNewActivity> chat = Robolectric.buildActivity(ServiceNewActivity.class, next).setup();
        AppDriver.settle(800);
        return chat;
    }

    /** The row shown for the chat's last message. */
    private static View lastRow(ServiceNewActivity chat) throws Exception {
        AppDriver.settle(100);
        // Finds the holder for the last adapter position; if that row is not laid out, the holder
        // is null and the assertion fails.
        RecyclerView.ViewHolder holder = chat.recyclerView.findViewHolderForAdapterPosition(chat.messages.size() - 1);
        assertNotNull("last message shown", holder);
        return holder.itemView;
    }

    /** Types a question into the input field, as a user who tapped into it, and sends it. */
    private static void ask(ServiceNewActivity chat, String question) throws Exception {
        // Setting the current focus to the input copies a user who tapped into it, for code that
        // acts on the focused view.
        shadowOf(chat).setCurrentFocus(chat.edit_text);
        chat.edit_text.setText(question);
        AppDriver.tap(chat.btn_send);
        AppDriver.settle(500);
    }

    private static List<String> texts(ServiceNewActivity chat) {
        List<String> out = new ArrayList<>();
        for (ServiceMessageBean m : chat.messages) {
            // Each message flattens to type, text and the problem list's string form, so two chats
            // can be compared as lists.
            out.add(m.getType() + ":" + m.getMsgText() + m.getMsgProblemList());
        }
        return out;
    }

    @Test
    public void chatsAndFindsTheMessagesAgain() throws Exception {
        MainActivity main = AppDriver.startToMain();
        ActivityController<ServiceNewActivity> controller = openChat(main);
        ServiceNewActivity chat = controller.get();
        assertEquals("智能客服", chat.title.getText().toString());
        assertEquals("text", chat.messages.get(0).getType());
        assertTrue(chat.messages.get(0).getMsgText().contains("智能客服"));
        RecyclerView problems = lastRow(chat).findViewById(R.id.recy_problem_list);
        // The chat starts with two messages, a greeting and then the row holding 6 suggested
        // problems.
        assertEquals(6, problems.getAdapter().getItemCount());

        // A problem picked from the list is asked and answered.
        View problem = problems.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("合成失败怎么办？", ((TextView) problem.findViewById(R.id.tv_pro)).getText().toString());
        AppDriver.tap(problem);
        AppDriver.settle(500);
        // Picking a problem adds two messages, the question as my_text and an answer, so the count
        // goes from 2 to 4.
        assertEquals(4, chat.messages.size());
        assertEquals("my_text", chat.messages.get(2).getType());
        assertEquals("合成失败怎么办？", chat.messages.get(2).getMsgText());
        assertTrue(chat.messages.get(3).getMsgText().startsWith("请检查网络"));

        // Asking for a person offers the contact button, which opens the WeChat service chat.
        ask(chat, "我想联系人工");
        View contact = lastRow(chat);
        assertEquals("联系人工客服？", ((TextView) contact.findViewById(R.id.tv_message)).getText().toString());
        AppDriver.tap(contact.findViewById(R.id.tv_copy));
        Intent wechat = shadowOf(chat).getNextStartedActivity();
        assertNotNull("WeChat customer-service chat requested", wechat);
        // The contact button starts an intent whose wxstandin_type extra is checked to be 37.
        assertEquals(37, wechat.getIntExtra("wxstandin_type", 0));

        // The service's WeChat id can be copied.
        ask(chat, "客服微信是多少");
        View wechatId = lastRow(chat);
        assertEquals(View.VISIBLE, wechatId.findViewById(R.id.tv_copy).getVisibility());
        AppDriver.tap(wechatId.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button on the WeChat-id answer puts pumpkinpy_kf on the clipboard.
        assertEquals("pumpkinpy_kf", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Leaving and coming back shows the same messages again, from the database.
        List<String> before = texts(chat);
        // 8 = 2 opening messages, then 2 for each of the three questions (the picked problem and
        // two asked texts).
        assertEquals(8, before.size());
        AppDriver.tap(chat.llBack);
        assertTrue(chat.isFinishing());
        // Pausing, stopping and destroying through the controller ends the first chat fully before
        // the second opens.
        controller.pause().stop().destroy();
        ServiceNewActivity again = openChat(main).get();
        // Only the first 8 entries are compared, so messages the reopened chat adds after its
        // history do not fail the check.
        assertEquals(before, texts(again).subList(0, before.size()));
    }

    @Test
    public void contactPageShowsTheServiceQrCode() throws Exception {
        MainActivity main = AppDriver.startToMain();
        Activity page = Robolectric.buildActivity(ServiceActivity.class, new Intent(main, ServiceActivity.class)).setup().get();
        assertEquals("联系客服", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The picture comes from the boot-up config (customer_service_qrcode), loaded from the server stand-in.
        android.widget.ImageView qrCode = page.findViewById(R.id.iv_qr_code);
        // Waits up to 5 s for the QR image view to hold a BitmapDrawable, which shows the picture
        // has loaded.
        AppDriver.until("the QR picture", () -> qrCode.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 5000);
        AppDriver.tap(page.findViewById(R.id.ll_back));
        assertTrue(page.isFinishing());
    }
}
