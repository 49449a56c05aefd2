/*
 * Covers the report screen reached from the Mine page's reasons list. openReport logs in, records
 * the row labels in the caller's list and follows the chosen row to ReportActivity. Submitting
 * fills the phone and description and waits for the upload and request. The stored report is then
 * read back through FeedbackTest.stored, and the pictures come from FeedbackTest.answerPicker.
 */
package com.sollavex.pumpkinpy.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.ReportActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /** Logs in, opens the reasons list from the Mine page and picks the reason in row {@code row}. */
    private static ReportActivity openReport(int row, List<String> reasons) throws Exception {
        // Permissions are granted before login so any later tap on a picture goes straight to the
        // picker.
        FeedbackTest.allowPictures();
        MainActivity main = AppDriver.loginByPhone(AppDriver.startToMain());
        AppDriver.tap(main.findViewById(R.id.linear_credit));
        Activity list = AppDriver.follow(main);
        assertNull(((AppCompatActivity) list).getSupportActionBar()); // no bar over its own title and back arrow
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Copies each visible row's tv_report label into the caller's list, in screen order,
        // before the chosen row is tapped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            reasons.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_report)).getText().toString());
        }
        AppDriver.tap(rows.getChildAt(row));
        return (ReportActivity) AppDriver.follow(list);
    }

    private static void submit(ReportActivity report, String phone, String desc) throws Exception {
        report.etPhone.setText(phone);
        report.etDesc.setText(desc);
        AppDriver.tap(report.tvSubmit);
        AppDriver.settle(1500);
    }

    @Test
    public void reportsWithReasonTagsAndPicture() throws Exception {
        List<String> reasons = new ArrayList<>();
        ReportActivity report = openReport(0, reasons);
        // Row 0 is 内容违规, and the screen shows it after its label with 4 tag chips.
        assertEquals(Arrays.asList("内容违规", "我要退款", "其他问题"), reasons);
        assertEquals("举报理由 内容违规", report.tvReason.getText().toString());
        assertEquals(4, report.recyclerView.getChildCount());
        // Tapping chips 1 and 3 selects the tags stored below as stagids "102,104", joined by a
        // comma in chip order.
        AppDriver.tap(report.recyclerView.getChildAt(1));
        AppDriver.tap(report.recyclerView.getChildAt(3));
        // The grid holds one more item than the pictures: 2 after one pick and 3 after two, while
        // tpurls carries 2 URLs.
        report.mGridView.performItemClick(report.mGridView.getChildAt(0), 0, 0);
        FeedbackTest.answerPicker(report, 1, true);
        assertEquals(2, report.mGridView.getAdapter().getCount());
        // a second pick adds to the first picture
        report.mGridView.performItemClick(report.mGridView.getChildAt(1), 1, 1);
        FeedbackTest.answerPicker(report, 1, true);
        assertEquals(3, report.mGridView.getAdapter().getCount());
        submit(report, "13812345678", "这段配音盗用了我的作品");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());

        JsonArray stored = FeedbackTest.stored("reports", "desp", "这段配音盗用了我的作品");
        assertEquals(1, stored.size());
        JsonObject one = stored.get(0).getAsJsonObject();
        // wkid, btagid and reporttype are checked as the exact strings the server stored for this
        // report.
        assertEquals("111111", one.get("wkid").getAsString());
        assertEquals("1", one.get("btagid").getAsString());
        assertEquals("102,104", one.get("stagids").getAsString());
        assertEquals("13812345678", one.get("phone").getAsString());
        assertTrue(one.get("tpurls").getAsString().contains("/files/up/"));
        assertEquals(2, one.get("tpurls").getAsString().split(",").length);
        assertEquals("1", one.get("reporttype").getAsString());
    }

    @Test
    public void refusesMissingTagsBadPhonesAndUnreadablePictures() throws Exception {
        // Row 2 is 其他问题. Each refusal is a toast: no tag selected, then a phone starting with 12,
        // then a picture that cannot be read.
        ReportActivity report = openReport(2, new ArrayList<>());
        submit(report, "13812345678", "合成的声音很差");
        assertEquals("请至少选择一条举报标签", ShadowToast.getTextOfLatestToast());
        AppDriver.tap(report.recyclerView.getChildAt(0));
        submit(report, "12812345678", "合成的声音很差");
        assertEquals("请填写有效的手机号", ShadowToast.getTextOfLatestToast());

        report.mGridView.performItemClick(report.mGridView.getChildAt(0), 0, 0);
        FeedbackTest.answerPicker(report, 1, false);
        submit(report, "13812345678", "合成的声音很差");
        assertEquals("图片敏感不能上传", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        // Nothing is stored for the refused submits, and the screen stays open.
        assertEquals(0, FeedbackTest.stored("reports", "desp", "合成的声音很差").size());
    }
}
