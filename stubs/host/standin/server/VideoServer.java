// Stand-in for the video catalogue behind the app's NlsVideoListClient (an AWS API Gateway service:
// GET /vids-by-product?video_language=&product_type=&updated_since_millis= answers a JSON array of
// video items) and for the S3 bucket of the video thumbnails that the TransferUtility downloads
// from (GET /{bucket}/{key}, path-style, as the S3 client addresses a numeric host). Thumbnail
// requests must be signed with the access key given to requireAccessKey, when one is given.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VideoServer extends LocalServer {

    /** The bucket that the app downloads its thumbnails from. */
    public static final String THUMBS_BUCKET = "inv-video-thumbs";

    private final List<String[]> mKeys = new ArrayList<>();
    private final List<JsonObject> mVideos = new ArrayList<>();
    private final Map<String, byte[]> mObjects = new LinkedHashMap<>();
    private volatile boolean mFailing;
    private volatile String mAccessKey;
    private volatile int mListRequests;

    private VideoServer() throws IOException {
        handle("/vids-by-product", this::list);
        handle("/", this::object);
    }

    public static VideoServer start() throws IOException {
        return (VideoServer) new VideoServer().begin();
    }

    /**
     * Adds a video for the language and product, updated now, with its hi-res thumbnail (the given
     * bytes) in the thumbnail bucket and its files under url()/videos. Returns the item to adjust.
     */
    public synchronized JsonObject addVideo(String language, String productType, String id, String title, byte[] thumbnail) {
        if (mVideos.size() >= MAX_ITEMS) {
            throw new IllegalStateException("too many videos");
        }
        long now = System.currentTimeMillis();
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", title);
        item.addProperty("description", title + " description");
        item.addProperty("date", "2018-01-0" + (mVideos.size() % 9 + 1));
        item.addProperty("length_in_seconds", "300");
        item.addProperty("keywords", "training");
        item.addProperty("4k_video_filename", id + "_4k.mp4");
        item.addProperty("hi_res_video_filename", id + "_hi.mp4");
        item.addProperty("lo_res_video_filename", id + "_lo.mp4");
        item.addProperty("video_base_url", url() + "/videos");
        item.addProperty("hi_res_thumb_filename", id + "_thumb_hi.png");
        item.addProperty("lo_res_thumb_filename", id + "_thumb_lo.png");
        item.addProperty("thumb_base_url", url() + "/" + THUMBS_BUCKET);
        item.addProperty("video_order", mVideos.size() + 1);
        item.addProperty("badge_type", 0);
        item.addProperty("brand", "standin");
        item.addProperty("hardware_type", "console");
        item.addProperty("model_name", productType);
        item.addProperty("content_type", "workout");
        item.addProperty("subscription_type", "free");
        item.addProperty("video_updated_millis", now);
        item.addProperty("thumb_updated_millis", now);
        item.addProperty("is_enabled", true);
        mKeys.add(new String[]{language, productType});
        mVideos.add(item);
        putObject(THUMBS_BUCKET, id + "_thumb_hi.png", thumbnail);
        return item;
    }

    public synchronized void putObject(String bucket, String key, byte[] content) {
        if (mObjects.size() >= MAX_ITEMS || content.length > MAX_BODY_BYTES) {
            throw new IllegalStateException("thumbnail store full");
        }
        mObjects.put(bucket + "/" + key, content.clone());
    }

    /** While failing, the list service answers 500. */
    public void setFailing(boolean failing) {
        mFailing = failing;
    }

    /** Thumbnail requests must then carry an AWS signature with this access key id. */
    public void requireAccessKey(String accessKeyId) {
        mAccessKey = accessKeyId;
    }

    public int listRequests() {
        return mListRequests;
    }

    private void list(HttpExchange exchange) throws IOException {
        mListRequests++;
        if (mFailing) {
            sendJson(exchange, 500, "{\"message\":\"Internal server error\"}");
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        long since = Long.parseLong(query.getOrDefault("updated_since_millis", "0"));
        JsonArray answer = new JsonArray();
        synchronized (this) {
            for (int i = 0; i < mVideos.size(); i++) {
                JsonObject item = mVideos.get(i);
                if (mKeys.get(i)[0].equalsIgnoreCase(query.get("video_language"))
                        && mKeys.get(i)[1].equals(query.get("product_type"))
                        && Math.max(item.get("video_updated_millis").getAsLong(),
                        item.get("thumb_updated_millis").getAsLong()) > since) {
                    answer.add(item);
                }
            }
        }
        sendJson(exchange, 200, answer.toString());
    }

    private void object(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        // Only the access key id after "Credential=" is checked, and only when an access key has
        // been required. Any signature or date is accepted, unlike S3, which recomputes the AWS
        // signature and rejects a request whose signature does not match.
        if (mAccessKey != null && (authorization == null || !authorization.contains("Credential=" + mAccessKey + "/"))) {
            send(exchange, 403, "application/xml", "<Error><Code>AccessDenied</Code></Error>".getBytes("UTF-8"));
            return;
        }
        byte[] content;
        synchronized (this) {
            content = mObjects.get(URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(1), "UTF-8"));
        }
        // Every method but GET answers 404 here, even for a stored key. S3 answers HEAD on an
        // existing object with 200 and its headers, and accepts PUT as an upload.
        if (content == null || !"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes("UTF-8"));
            return;
        }
        exchange.getResponseHeaders().set("ETag", "\"" + md5Hex(content) + "\"");
        // Every object is served as image/png. S3 returns whatever Content-Type was stored with
        // the object.
        send(exchange, 200, "image/png", content);
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                            URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return values;
    }

    private static String md5Hex(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
