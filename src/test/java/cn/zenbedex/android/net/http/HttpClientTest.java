package cn.zenbedex.android.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.zenbedex.android.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    @Test
    public void postSendsParamsAsQueryAndTheBodyAndReportsAFailedStatus() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "1 2");
        params.put("skipped", null);
        try (LocalServer ok = new LocalServer(200, "{\"r\":1}")) {
            assertEquals("{\"r\":1}", HttpClient.post(ok.url("/p"), params, "body".getBytes(), 1, null));
            assertEquals("a=1+2", ok.queries.get(0));
            assertEquals("body", ok.bodies.get(0));
        }
        try (LocalServer bad = new LocalServer(500, "no")) {
            String reply = HttpClient.post(bad.url("/p"), params, new byte[0], 1, null);
            assertTrue(reply, reply.endsWith("500"));
        }
    }
}
