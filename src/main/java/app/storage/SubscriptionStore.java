/*
 * Keeps subscription data in preferences. A single subscribed id is stored as its own preference
 * entry. A string-to-string map is held in memory and saved as one JSON preference. The
 * constructor loads the map, and every put or remove rewrites the whole JSON, so reads come from
 * memory while writes go straight to storage.
 */
package app.storage;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import app.preferences.PreferenceUtils;
import app.preferences.Subscriptions;

public class SubscriptionStore implements Subscriptions {

    private static final String PREF_SUBSCRIBED_ID = "PREF_SUBSCRIBED_ID";
    private static final String DATA_MAP_PREF = "br.com.bemobi.download.DATA_MAP_PREF";
    /**
     * Created lazily by getInstance on the first call; later calls return it and ignore their
     * context argument.
     */
    public static Subscriptions instance;
    public Context context;
    public Map<String, String> values = new HashMap<>();

    public SubscriptionStore(Context context) {
        // Holds the application context rather than the context the caller passed.
        this.context = context.getApplicationContext();
        loadValues();
    }

    public static Subscriptions getInstance(Context context) {

        if (instance == null) {
            instance = new SubscriptionStore(context);
        }

        return instance;
    }

    @Override
    public void setSubscribedId(String id) {
        PreferenceUtils.putString(context.getApplicationContext(), PREF_SUBSCRIBED_ID, id);
    }

    @Override
    public String getSubscribedId() {
        // Returns an empty string, not null, when no id was stored.
        return PreferenceUtils.getString(context.getApplicationContext(), PREF_SUBSCRIBED_ID, "");
    }

    @Override
    public void clearSubscribedId() {
        PreferenceUtils.remove(context.getApplicationContext(), PREF_SUBSCRIBED_ID);
    }

    @Override
    public void put(String key, String value) {
        values.put(key, value);
        saveValues();
    }

    @Override
    public String get(String key) {
        return values.get(key);
    }

    @Override
    public void remove(String key) {
        values.remove(key);
        saveValues();
    }

    @Override
    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    public final void loadValues() {
        String json = PreferenceUtils.getString(context.getApplicationContext(), DATA_MAP_PREF, "");
        // A missing or empty preference gives a fresh empty map instead of being parsed.
        if (!TextUtils.isEmpty(json)) {
            values = new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {
            }.getType());
        } else {
            values = new HashMap<>();
        }
    }

    public final void saveValues() {
        PreferenceUtils.putString(context.getApplicationContext(), DATA_MAP_PREF, new Gson().toJson(values));
    }
}
