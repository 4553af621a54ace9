/*
 * Checks which report answers tell the script. The splash report and one ad report each add a
 * cc.plat.onPostData(true). A 200 answer with another code, a 201 answer carrying 1002 and a post
 * to a stopped server add none. A second local HTTP server supplies answers of the test's
 * choosing.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * How many times the script was told onPostData(true), read from the JS bridge log.
     */
    private static int told() {
        return Collections.frequency(GameHost.told(), "cc.plat.onPostData(true)");
    }

    /**
     * Registers a handler at that path that reads the whole request body, then answers with the
     * given status and body. The length header is the byte count, not the character count.
     */
    private static void answer(HttpServer server, String path, int status, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    /**
     * Posts a one-field report straight through the helper. It then settles, so the post's thread
     * has ended and any script call has run before the count is read.
     */
    private static void post(String url) throws InterruptedException {
        PrivacyPostMessage.getPostMessage(RuntimeEnvironment.getApplication(), url, Map.of("adType", 3));
        GameHost.settle(Duration.ZERO);
    }

    @Test
    public void onlyCode1002TellsTheScript() throws Exception {
        GameHost.start();
        GameHost.settle(Duration.ZERO);
        assertEquals(1, told()); // the splash report, answered with 1002

        JSBridge.stratSendAdPostData(3, 1, "rit", 2.5f);
        GameHost.settle(Duration.ZERO);
        assertEquals(2, told());

        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer(server, "/other", 200, "{\"code\":1001}");
        answer(server, "/created", 201, "{\"code\":1002}");
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        post(url + "/other");
        post(url + "/created");
        // After the stop, the third post cannot connect; that failure must neither tell the script
        // nor fail the test.
        server.stop(0);
        post(url + "/other");
        assertEquals(2, told());
    }
}
