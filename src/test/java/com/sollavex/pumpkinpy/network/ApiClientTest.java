/*
 * Exercises ApiClient's encrypted round trip against TestServer. A request map is wrapped with
 * V2Request, serialised by Gson, encrypted by encryptRequest and posted as a form body. The reply
 * is decoded back into a ResultV2, either by AppBootupConverter or by getTtsZhubo. The @Before
 * method starts the server and takes the singleton client before each test. The second test feeds
 * in a reply that cannot be decoded and checks that decodeResponse gives an empty string and the
 * converter a non-zero rc.
 */
package com.sollavex.pumpkinpy.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.network.ApiClient;
import app.network.AppBootupConverter;
import com.google.gson.Gson;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.TestServer;
import com.sollavex.pumpkinpy.bean.v2model.AppBootupResponse2;
import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.bean.v2model.V2Request;
import io.reactivex.observers.TestObserver;
import java.util.HashMap;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The encrypted request path of ApiClient against the server stand-in, as the splash screen uses it. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final Gson gson = new Gson();
    private ApiClient client;

    @Before
    public void server() throws Exception {
        // The server has to be up before the first request, and the client is the process-wide
        // singleton, taken again for each test.
        TestServer.start();
        client = ApiClient.getInstance();
    }

    @Test
    public void bootUpAndSpeakersComeBackDecoded() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("active", "1");
        // The JSON of the wrapped map is encrypted first and only then put into a form-typed body,
        // which is what sendActive posts.
        RequestBody body = RequestBody.create(ApiClient.FORM_MEDIA_TYPE,
                client.encryptRequest(gson.toJson(V2Request.wrap(params))));
        // The converter returns a plain object, so the cast is unchecked; blockingFirst waits for
        // the single reply.
        @SuppressWarnings("unchecked")
        ResultV2<AppBootupResponse2> boot = (ResultV2<AppBootupResponse2>)
                client.api.sendActive(body).map(new AppBootupConverter(client, gson)).blockingFirst();
        assertEquals(0, boot.getRc());
        assertTrue(boot.getModel().getWkshareurlpre().endsWith("/share/"));

        // getTtsZhubo delivers asynchronously, so the observer is polled for up to 5000 ms rather
        // than read at once.
        TestObserver<ResultV2<QryTtsZhuboResponse>> speakers = client.getTtsZhubo().test();
        AppDriver.until("the speakers", () -> speakers.valueCount() > 0, 5000);
        ResultV2<QryTtsZhuboResponse> zhubo = speakers.values().get(0);
        assertEquals(0, zhubo.getRc());
        assertFalse(zhubo.getModel().getDefaultTtszhuboList().isEmpty());
        assertFalse(zhubo.getModel().getDefaultTtszhuboList().get(0).getZbid().isEmpty());
    }

    @Test
    public void anUndecodableReplyIsNoSuccess() throws Exception {
        // The same garbled text is built a second time below because an OkHttp ResponseBody can be
        // read only once.
        ResponseBody garbled = ResponseBody.create(MediaType.parse("text/plain"), "resp=bm90IGEgcmVwbHk=&sec=AAAA");
        assertEquals("", client.decodeResponse(garbled));
        ResultV2<?> result = (ResultV2<?>) new AppBootupConverter(client, gson).apply(
                ResponseBody.create(MediaType.parse("text/plain"), "resp=bm90IGEgcmVwbHk=&sec=AAAA"));
        // A failed decode must not look like a success, so any rc other than 0 passes.
        assertTrue(result.getRc() != 0);
    }
}
