package com.sollavex.pumpkinpy.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.network.ApiClient;
import app.network.ApiClient2;
import app.network.ServerConfig;
import com.google.gson.Gson;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.bean.v2model.CrtWorkRequest;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.bean.UniversalUploadResponse;
import com.sollavex.pumpkinpy.bean.v2model.V2Request;
import com.sollavex.pumpkinpy.fragment.WorksFragment;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The works tab lists the owner's works from the server in pages, pull-to-refresh and load-more. */
@RunWith(RobolectricTestRunner.class)
public class WorksListTest {

    @Test
    public void listsPagesLoadsMoreAndRefreshes() throws Exception {
        MainActivity main = AppDriver.startToMain();
        String audio = uploadAudio();
        for (int i = 1; i <= 10; i++) {
            createWork("作品" + i, audio, "");
        }
        WorksFragment works = openWorksTab(main);
        assertEquals(11, works.adapter.getItemCount()); // ten works, the last page: the "no more" footer

        createWork("作品11", audio, "");
        createWork("作品12", audio, "");
        works.refreshLayout.autoRefresh();
        AppDriver.settle(1500);
        assertEquals(10, works.works.size());
        assertEquals("作品12", rowTitle(works, 0));
        assertEquals(10, works.adapter.getItemCount()); // more to load: no footer

        works.refreshLayout.autoLoadMore();
        AppDriver.settle(1500);
        assertEquals(12, works.works.size());
        assertEquals("作品1", works.works.get(11).getWorksName());
        assertEquals(13, works.adapter.getItemCount()); // the "no more" footer

        // back on the tab after another page, the list starts again from page 1
        AppDriver.tap(main.findViewById(R.id.navigation_make));
        openWorksTab(main);
        assertEquals(10, works.works.size());
        assertEquals("作品12", rowTitle(works, 0));

        createWork("作品13", audio, "");
        works.refreshLayout.autoRefresh();
        AppDriver.settle(1500);
        assertEquals(10, works.works.size());
        assertEquals("作品13", rowTitle(works, 0));
    }

    // ---- helpers shared by the works tests

    static WorksFragment openWorksTab(MainActivity main) throws Exception {
        AppDriver.tap(main.findViewById(R.id.navigation_works));
        AppDriver.settle(500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorksFragment) {
                return (WorksFragment) f;
            }
        }
        throw new AssertionError("no works page");
    }

    static View row(WorksFragment works, int position) {
        RecyclerView list = works.rlvWorks;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowTitle(WorksFragment works, int position) {
        return ((TextView) row(works, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /** A short MP3 made by the machine's ffmpeg, uploaded with the app's own upload call; returns its URL. */
    static String uploadAudio() throws Exception {
        File mp3 = File.createTempFile("work", ".mp3");
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=2", mp3.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        AtomicReference<Object> reply = new AtomicReference<>();
        ApiClient.getInstance().uploadFile(mp3.getPath()).subscribe(r -> reply.set(r), e -> reply.set(e));
        AppDriver.until("the upload", () -> reply.get() != null, 10000);
        ResultV2 result = (ResultV2) reply.get();
        return ((UniversalUploadResponse) result.getModel()).getBgmusicurl();
    }

    /** Creates a work of the registered device or logged-in user through the server's crtwork call. */
    static void createWork(String name, String musicUrl, String exttype) throws Exception {
        ArrayList<CrtWorkRequest.ListBean> list = new ArrayList<>();
        list.add(new CrtWorkRequest.ListBean("1", name, "", "小美", "xiaomei", "0", "", "", "你好", "50", "0",
                "0", "0", musicUrl, "", exttype, "", "0", "", "1", "", "50", "0", ""));
        HashMap<String, Object> params = new HashMap<>();
        params.put("list", list);
        post("v2app/peiyin/work/crtwork", params);
        Thread.sleep(2); // distinct creation times keep the list order
    }

    /** Sends a call to the server stand-in in the app's envelope, as this device or user; asserts rc 0. */
    static void post(String path, HashMap<String, Object> params) throws Exception {
        String body = ApiClient.getInstance().encryptRequest(new Gson().toJson(V2Request.wrap(params)));
        Request request = new Request.Builder().url(ServerConfig.url("http://api.example/" + path))
                .post(RequestBody.create(ApiClient2.formMediaType, body)).build();
        try (Response response = ApiClient2.getInstance().client.newCall(request).execute()) {
            String reply = ApiClient.getInstance().decodeResponse(response.body());
            assertTrue(reply, reply.contains("\"rc\":0"));
        }
    }
}
