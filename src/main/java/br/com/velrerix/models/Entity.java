/*
 * Base of the records read from and written to the raw-JSON services. Each subclass fills itself
 * from one JSON object through setJSONParameters, and overrides getListParameters or toJSON only
 * when it is listed or posted. The static helpers serve both subclasses and callers.
 */
package br.com.velrerix.models;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A record of the business guide's raw-JSON services (ads, coupons, comments, e-mails): read from
 * one JSON object of a list or detail answer, and, for what the app sends, written as a JSON body.
 */
public abstract class Entity {

    /** Reads this record's fields from one JSON object of the server's answer. */
    public abstract void setJSONParameters(JSONObject json) throws JSONException;

    /** The query parameters of the list request that this record stands for (search and page). */
    public Map<String, String> getListParameters() {
        // Both defaults throw instead of returning an empty map or body, so a request built for a
        // record type that does not support it fails at once.
        throw new UnsupportedOperationException(getClass().getSimpleName() + " is not fetched as a list");
    }

    /** The JSON body that posts this record. */
    public JSONObject toJSON() throws JSONException {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " is not posted");
    }

    /**
     * The search of the business guide's lists: the typed text (sent only when there is one) and
     * the one-based page, then the place. A typed city replaces the radius; otherwise the radius in
     * kilometres around the device's position is sent. The position (0, 0 meaning no fix) goes along
     * whenever it is known, so the server can tell each record's distance.
     */
    public static Map<String, String> searchParameters(String text, String page, double radiusKm, String city,
                                                       double latitude, double longitude) {
        // A LinkedHashMap keeps insertion order: q, page, city or distance, then the position. For
        // example, text " igreja ", page "2", radius 5, no city and position (0, 0) give q=igreja,
        // page=2, distance=5.0.
        Map<String, String> params = new LinkedHashMap<>();
        if (text != null && !text.trim().isEmpty()) {
            params.put("q", text.trim());
        }
        params.put("page", page);
        if (!TextUtils.isEmpty(city) && !city.trim().isEmpty()) {
            params.put("city", city.trim());
        } else {
            params.put("distance", String.format(Locale.US, "%s", radiusKm));
        }
        // Both coordinates must be non-zero; either one at 0 leaves the position out.
        if (latitude != 0 && longitude != 0) {
            params.put("latitude", String.valueOf(latitude));
            params.put("longitude", String.valueOf(longitude));
        }
        return params;
    }

    /** A JSON value as text, "" when absent or null. */
    protected static String text(JSONObject json, String key) {
        // isNull is true both for a missing key and for JSON null; other values, numbers included,
        // come back as text, so 42 gives "42".
        return json.isNull(key) ? "" : json.optString(key, "");
    }
}
