/*
 * Each public method opens an HttpURLConnection through open, which sets the timeouts, the Accept
 * header and the session token. It then hands the connection to read, which checks the status,
 * parses the body as one JSON object and always disconnects. Network and JSON errors become null.
 * SessionManager must be initialized first, since open's getInstance throws otherwise and that
 * error is not caught.
 */
package api;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import analytics.SessionManager;
import br.com.velrerix.models.Entity;

/**
 * Raw-JSON requests of the business guide's older services (ads, coupons, comments, e-mails,
 * places): plain HTTP on the calling (background) thread, with the session's token when there is
 * one. Each answers null when the request fails, so the tasks can tell a failure from an empty list.
 */
public final class ApiRequests {

    /** Ids for views built in code (rows of My ads); counts up from a range apart from resource ids. */
    public static int idCounter = 0x00100000;

    /**
     * Used for both connecting and reading, so a stalled request ends as null after up to 20
     * seconds per phase.
     */
    private static final int TIMEOUT_MS = 20000;

    private ApiRequests() {
    }

    /** One page of a list: [url] with the entity's search parameters, answering its "objects". */
    public static JSONArray fetchList(String url, Entity entity) {
        // Parameters are URL-encoded and appended after any existing query: anuncioUrl with q = "a
        // b" becomes ...?format=json&q=a%20b.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : entity.getListParameters().entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        JSONObject page = getJson(builder.build().toString());
        // Also null when a 2xx answer has no "objects" array, since optJSONArray answers null
        // then.
        return page == null ? null : page.optJSONArray("objects");
    }

    /** The JSON object at [url], or null. */
    public static JSONObject getJson(String url) {
        try {
            HttpURLConnection connection = open(url, "GET");
            return read(connection);
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** Posts the entity's JSON to [url]; the server's JSON answer, or null when refused or failed. */
    public static JSONObject postEntity(String url, Entity entity) {
        try {
            // The body is serialized before any connection is opened, so an entity that cannot be
            // turned into JSON sends nothing.
            byte[] body = entity.toJSON().toString().getBytes(StandardCharsets.UTF_8);
            HttpURLConnection connection = open(url, "POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            return read(connection);
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private static HttpURLConnection open(String url, String method) throws IOException {
        // openConnection does not connect yet, so the method, timeouts and headers set below still
        // apply.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setRequestProperty("Accept", "application/json");
        String token = SessionManager.getInstance().getAccessToken();
        if (token != null && !token.isEmpty()) {
            // The stored token is sent as the whole header value; an empty or absent token sends
            // no header.
            connection.setRequestProperty("Authorization", token);
        }
        return connection;
    }

    /** The answer's JSON object; null for a status outside 2xx. */
    private static JSONObject read(HttpURLConnection connection) throws IOException, JSONException {
        try {
            int status = connection.getResponseCode();
            // A 404 or 500 answers null without reading the body.
            if (status < 200 || status > 299) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                // Decoded as UTF-8 whatever the answer's charset. A top-level array is not an
                // object and throws JSONException, which the callers turn into null.
                return new JSONObject(bytes.toString("UTF-8"));
            }
        } finally {
            connection.disconnect();
        }
    }
}
