// Stand-in for the MyFitnessPal diary API that MyFitnessPalCommunication posts to: POST /v2/diary
// with a bearer token and an exercise entry (JSON) holds the entry and answers 201 {"id": ...};
// no token answers 401. setFailing makes it answer 503.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MyFitnessPalServer extends LocalServer {

    private final List<JsonObject> mEntries = new ArrayList<>();
    private final List<String> mTokens = new ArrayList<>();
    private volatile boolean mFailing;

    private MyFitnessPalServer() throws IOException {
        handle("/v2/diary", this::diary);
    }

    public static MyFitnessPalServer start() throws IOException {
        return (MyFitnessPalServer) new MyFitnessPalServer().begin();
    }

    public void setFailing(boolean failing) {
        mFailing = failing;
    }

    /** The entries posted so far, oldest first. */
    public synchronized List<JsonObject> entries() {
        return new ArrayList<>(mEntries);
    }

    /** The bearer token that came with each entry. */
    public synchronized List<String> tokens() {
        return new ArrayList<>(mTokens);
    }

    private void diary(HttpExchange exchange) throws IOException {
        String token = bearer(exchange);
        if (!"POST".equals(exchange.getRequestMethod())) {
            sendJson(exchange, 405, "{\"error\":\"method_not_allowed\"}");
        } else if (token == null) {
            sendJson(exchange, 401, "{\"error\":\"invalid_token\"}");
        } else if (mFailing) {
            sendJson(exchange, 503, "{\"error\":\"unavailable\"}");
        } else {
            JsonObject entry = new JsonParser().parse(readBody(exchange)).getAsJsonObject();
            String id;
            synchronized (this) {
                if (mEntries.size() >= MAX_ITEMS) {
                    sendJson(exchange, 507, "{\"error\":\"diary_full\"}");
                    return;
                }
                mEntries.add(entry);
                mTokens.add(token);
                id = "entry-" + mEntries.size();
            }
            sendJson(exchange, 201, "{\"id\":\"" + id + "\"}");
        }
    }
}
