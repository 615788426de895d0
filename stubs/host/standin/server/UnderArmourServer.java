// Stand-in for the Under Armour workout API that WorkoutService calls: POST /v7.1/workout/ with a
// bearer token and a workout (JSON) holds it and answers 201 {"id": ...}; a workout whose
// reference_key is already held answers 409, no token 401, and failWith(status) makes every
// upload answer that status.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UnderArmourServer extends LocalServer {

    private final List<JsonObject> mWorkouts = new ArrayList<>();
    private volatile int mFailStatus;
    private volatile int mUploads;

    private UnderArmourServer() throws IOException {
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

    private void workout(HttpExchange exchange) throws IOException {
        mUploads++;
        if (!"POST".equals(exchange.getRequestMethod())) {
            sendJson(exchange, 405, "{\"error\":\"method_not_allowed\"}");
        } else if (bearer(exchange) == null) {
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
