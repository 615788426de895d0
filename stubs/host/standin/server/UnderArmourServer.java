// Stand-in for the Under Armour API that AuthenticationService and WorkoutService call. The
// authorization page GET /v7.1/oauth2/uacf/authorize/?client_id&response_type=code&redirect_uri
// approves at once: 302 to redirect_uri?code=C. POST /v7.1/oauth2/uacf/access_token/ (form
// grant_type=authorization_code, code=C) answers {"access_token": T} for a code it issued, once;
// else 400. POST /v7.1/workout/ with a bearer token it issued and a workout (JSON) holds it and
// answers 201 {"id": ...}; a workout whose reference_key is already held answers 409, any other
// token 401, and failWith(status) makes every upload answer that status.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class UnderArmourServer extends LocalServer {

    private final List<JsonObject> mWorkouts = new ArrayList<>();
    private final Set<String> mCodes = new LinkedHashSet<>();
    private final Set<String> mTokens = new LinkedHashSet<>();
    private volatile int mFailStatus;
    private volatile int mUploads;

    private UnderArmourServer() throws IOException {
        handle("/v7.1/oauth2/uacf/authorize/", this::authorize);
        handle("/v7.1/oauth2/uacf/access_token/", this::accessToken);
        handle("/v7.1/workout/", this::workout);
    }

    public static UnderArmourServer start() throws IOException {
        return (UnderArmourServer) new UnderArmourServer().begin();
    }

    /** Every upload answers this status from now on; 0 answers normally again. */
    public void failWith(int status) {
        mFailStatus = status;
    }

    /** How many uploads were tried, whatever their answer. */
    public int uploads() {
        return mUploads;
    }

    /** The workouts uploaded so far, oldest first. */
    public synchronized List<JsonObject> workouts() {
        return new ArrayList<>(mWorkouts);
    }

    private void authorize(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String redirect = query.get("redirect_uri");
        if (!"code".equals(query.get("response_type")) || query.get("client_id") == null || redirect == null) {
            sendJson(exchange, 400, "{\"error\":\"invalid_request\"}");
        } else {
            exchange.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + issue(mCodes));
            send(exchange, 302, "text/plain", new byte[0]);
        }
    }

    private void accessToken(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(readBody(exchange));
        if (!"POST".equals(exchange.getRequestMethod())) {
            sendJson(exchange, 405, "{\"error\":\"method_not_allowed\"}");
        } else if (!"authorization_code".equals(form.get("grant_type")) || !take(mCodes, form.get("code"))) {
            sendJson(exchange, 400, "{\"error\":\"invalid_grant\"}");
        } else {
            sendJson(exchange, 200, "{\"access_token\":\"" + issue(mTokens) + "\",\"token_type\":\"Bearer\"}");
        }
    }

    /** A new code or token, kept in held; the oldest goes when MAX_ITEMS are held. */
    private synchronized String issue(Set<String> held) {
        if (held.size() >= MAX_ITEMS) {
            held.remove(held.iterator().next());
        }
        String value = UUID.randomUUID().toString();
        held.add(value);
        return value;
    }

    private synchronized boolean take(Set<String> held, String value) {
        return held.remove(value);
    }

    private synchronized boolean holds(Set<String> held, String value) {
        return held.contains(value);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private void workout(HttpExchange exchange) throws IOException {
        mUploads++;
        if (!"POST".equals(exchange.getRequestMethod())) {
            sendJson(exchange, 405, "{\"error\":\"method_not_allowed\"}");
        } else if (!holds(mTokens, bearer(exchange))) {
            sendJson(exchange, 401, "{\"error\":\"invalid_token\"}");
        } else if (mFailStatus != 0) {
            sendJson(exchange, mFailStatus, "{\"error\":\"server_error\"}");
        } else {
            JsonObject workout = new JsonParser().parse(readBody(exchange)).getAsJsonObject();
            String id;
            synchronized (this) {
                for (JsonObject held : mWorkouts) {
                    if (held.get("reference_key").equals(workout.get("reference_key"))) {
                        sendJson(exchange, 409, "{\"error\":\"workout_exists\"}");
                        return;
                    }
                }
                if (mWorkouts.size() >= MAX_ITEMS) {
                    sendJson(exchange, 507, "{\"error\":\"storage_full\"}");
                    return;
                }
                mWorkouts.add(workout);
                id = String.valueOf(mWorkouts.size());
            }
            sendJson(exchange, 201, "{\"id\":\"" + id + "\"}");
        }
    }
}
