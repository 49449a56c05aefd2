package com.sollavex.pumpkinpy.works;

import static com.sollavex.pumpkinpy.works.WorksListTest.createWork;
import static com.sollavex.pumpkinpy.works.WorksListTest.openWorksTab;
import static com.sollavex.pumpkinpy.works.WorksListTest.row;
import static com.sollavex.pumpkinpy.works.WorksListTest.rowTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.dialog.InputDialog;
import com.sollavex.pumpkinpy.dialog.UpdateDialog;
import com.sollavex.pumpkinpy.fragment.WorksFragment;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Rename and delete a work from its "more" menu; the list reloads from the server. */
@RunWith(RobolectricTestRunner.class)
public class WorksEditTest {

    @Test
    public void renamesAndDeletesAWork() throws Exception {
        MainActivity main = AppDriver.startToMain();
        String audio = WorksListTest.uploadAudio();
        createWork("旧名字", audio, "");
        createWork("要删除的", audio, "");
        WorksFragment works = openWorksTab(main);
        // The work created later comes first, so 旧名字 sits at position 1.
        assertEquals("要删除的", rowTitle(works, 0));

        AppDriver.tap(row(works, 1).findViewById(R.id.ll_more));
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.tv_works_rename));
        InputDialog input = (InputDialog) AppDriver.dialog();
        assertEquals("旧名字", input.etInput.getText().toString());
        // An empty title is refused with a toast before any server call.
        input.etInput.setText("");
        AppDriver.tap(input.tvSure);
        assertEquals("请输入标题名称", ShadowToast.getTextOfLatestToast());
        // 31 characters is one over the 30 the toast names, and the dialog must stay open after
        // the refusal.
        input.etInput.setText("长".repeat(31));
        AppDriver.tap(input.tvSure);
        assertEquals("请添加30字以内的标题", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        input.etInput.setText("新名字");
        AppDriver.tap(input.tvSure);
        // Gives the reload time to return before row 1 is read again.
        AppDriver.settle(500);
        assertEquals("新名字", rowTitle(works, 1));

        AppDriver.tap(row(works, 0).findViewById(R.id.ll_more));
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.tv_works_delete));
        Dialog confirm = AppDriver.dialog();
        assertTrue(confirm instanceof UpdateDialog);
        // Confirming deletes the top work, leaving the renamed one alone at position 0.
        AppDriver.tap(confirm.findViewById(R.id.tv_sure));
        AppDriver.settle(500);
        assertEquals(1, works.works.size());
        assertEquals("新名字", rowTitle(works, 0));
    }

    @Test
    public void renamingAWorkDeletedElsewhereKeepsTheListAndSaysSo() throws Exception {
        MainActivity main = AppDriver.startToMain();
        createWork("别处删除", WorksListTest.uploadAudio(), "");
        WorksFragment works = openWorksTab(main);
        // Status "0" removes the work on the server behind the app, while the fragment still holds
        // it in its list.
        HashMap<String, Object> delete = new HashMap<>();
        delete.put("wkid", works.works.get(0).getWkid());
        delete.put("wkname", "");
        delete.put("status", "0");
        WorksListTest.post("v2app/peiyin/work/status", delete);

        AppDriver.tap(row(works, 0).findViewById(R.id.ll_more));
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.tv_works_rename));
        InputDialog input = (InputDialog) AppDriver.dialog();
        input.etInput.setText("新名字");
        AppDriver.tap(input.tvSure);
        // The failed reply shows as this general toast, and the row keeps its old title.
        assertEquals("服务器开小差了，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals("别处删除", rowTitle(works, 0));
    }
}
