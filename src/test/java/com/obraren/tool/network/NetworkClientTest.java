package com.obraren.tool.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.tool.network.response.IResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {

    static class Tab {
        String name;
    }

    /** What a request handed its IResponse: got[0] the data, got[1] "code msg" on failure. */
    private static Object[] await(Object[] got) throws InterruptedException {
        for (int i = 0; i < 200 && got[0] == null && got[1] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void successEnvelopeHandsTypedDataAndSendsParamsWithHead() throws Exception {
        StubServer server = StubServer.start();
        server.answer("/tabs", "[{\"name\":\"step\"},{\"name\":\"mine\"}]");
        Object[] got = new Object[2];
        NetworkClient.post(RequestFactory.buildUrl("tabs")).addParam("day", 3).execute(new IResponse<List<Tab>>() {
            public void onSuccess(List<Tab> data) { got[0] = data; }
            public void onFailure(String code, String msg) { got[1] = code + " " + msg; }
        });

        assertEquals("mine", ((List<Tab>) await(got)[0]).get(1).name);
        JSONObject body = new JSONObject(server.lastBody());
        assertEquals(3, body.getInt("day"));
        assertTrue(body.getJSONObject("phead").has("pkg"));
    }

    @Test
    @SuppressWarnings("rawtypes")
    public void rawResponseGetsDataAsReadAndObjectGetsFastjson() {
        Object[] got = new Object[2];
        String answer = "{\"code\":0,\"data\":{\"coin\":5}}";
        NetworkClient.deliver(answer, new IResponse() {
            public void onSuccess(Object data) { got[0] = data; }
            public void onFailure(String code, String msg) { }
        });
        NetworkClient.deliver(answer, new IResponse<Object>() {
            public void onSuccess(Object data) { got[1] = data; }
            public void onFailure(String code, String msg) { }
        });
        assertTrue(got[0] instanceof JSONObject);
        assertTrue(got[1] instanceof com.alibaba.fastjson.JSONObject);
    }

    @Test
    public void failureEnvelopeAndNoServerGoToOnFailure() throws Exception {
        StubServer.start().fail("/sign", 1002, "expired");
        Object[] refused = new Object[2];
        Object[] unreachable = new Object[2];
        class Into implements IResponse<JSONObject> {
            final Object[] got;
            Into(Object[] got) { this.got = got; }
            public void onSuccess(JSONObject data) { got[0] = data; }
            public void onFailure(String code, String msg) { got[1] = code + " " + msg; }
        }
        NetworkClient.request(RequestFactory.build("/sign")).enqueue(new Into(refused));
        NetworkClient.get("http://127.0.0.1:1/none").execute(new Into(unreachable));

        assertEquals("1002 expired", await(refused)[1]);
        assertTrue(((String) await(unreachable)[1]).startsWith(NetworkClient.CODE_NETWORK + " "));
    }
}
