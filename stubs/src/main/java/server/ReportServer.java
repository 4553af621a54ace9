// Stand-in for the game's report server (not rebuilt here): a small HTTP server on this machine.
// It prints each JSON body it is posted and answers {"code":1002} for a JSON object it can read,
// {"code":4000} otherwise.
package server;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportServer {
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public ReportServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int code;
            try {
                new JSONObject(body);
                code = 1002;
            } catch (JSONException e) {
                code = 4000;
            }
            byte[] answer = ("{\"code\":" + code + "}").getBytes(StandardCharsets.UTF_8);
            received.add(body);
            System.out.println("  server got " + body + " -> " + new String(answer, StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
