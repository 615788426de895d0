// Stand-in base for the servers that the app talks to over HTTP (the video list and thumbnails, the
// MyFitnessPal diary, the Under Armour workout API): one com.sun.net.httpserver.HttpServer on
// the loopback address (127.0.0.1), port 0 (any free port), state in memory, request bodies and
// held items bounded.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public abstract class LocalServer implements AutoCloseable {

    /** Largest request body read, and most items a server holds. */
    static final int MAX_BODY_BYTES = 64 * 1024;
    static final int MAX_ITEMS = 1000;

    private final HttpServer mServer;

    LocalServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    }

    void handle(String path, HttpHandler handler) {
        mServer.createContext(path, exchange -> {
            try {
                handler.handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
    }

    LocalServer begin() {
        mServer.start();
        return this;
    }

    /** The base address, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://" + mServer.getAddress().getAddress().getHostAddress() + ":" + mServer.getAddress().getPort();
    }

    @Override
    public void close() {
        mServer.stop(0);
    }

    static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            if (out.size() + read > MAX_BODY_BYTES) {
                throw new IllegalStateException("request body too large");
            }
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** The bearer token of the request, or null when there is none. */
    static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") && header.length() > 7 ? header.substring(7) : null;
    }
}
