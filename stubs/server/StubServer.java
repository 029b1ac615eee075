package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's server, which is not in the tree: a small HTTP server on this machine
 * that answers every request in the envelope the app's client reads,
 * {"code":0,"msg":"ok","data":{}}, so that callers run their success path. It keeps none of the
 * server's logic. A test may set the answer of one path (answer, fail). start() serves on a free
 * port of 127.0.0.1 and points the client at it through the system property tool.server.url.
 */
public final class StubServer {

    private static StubServer running;

    private final HttpServer http;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private volatile String lastBody = "";

    private StubServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the server once per process and points the client at it. */
    public static synchronized StubServer start() {
        if (running == null) {
            HttpServer http;
            try {
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            running = new StubServer(http);
            http.createContext("/", running::handle);
            http.start();
        }
        System.setProperty("tool.server.url", running.baseUrl());
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Answers requests to path (e.g. "/a/b") with code 0 and this data (JSON text). */
    public void answer(String path, String dataJson) {
        answers.put(path, "{\"code\":0,\"msg\":\"ok\",\"data\":" + dataJson + "}");
    }

    /** Answers requests to path with a failure envelope. */
    public void fail(String path, int code, String msg) {
        answers.put(path, "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":null}");
    }

    /** The body of the last request served. */
    public String lastBody() {
        return lastBody;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            lastBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String answer = answers.getOrDefault(exchange.getRequestURI().getPath(),
                "{\"code\":0,\"msg\":\"ok\",\"data\":{}}");
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
