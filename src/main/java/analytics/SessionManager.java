/*
 * A single shared session object over one private SharedPreferences file. Values are stored under
 * the string keys below; the person and subgroup are kept as Gson JSON with an in-memory copy
 * filled on first read. Setters and typed put methods use apply, so they return before the write
 * reaches disk, while clear and the first getDeviceId use commit and wait. getInstance and its
 * aliases throw until init has created the object, and clear keeps only the installation values.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.SubGroup;

/**
 * The app's session, kept in SharedPreferences: the logged-in person and token, the church
 * (subgroup and app id), device and push ids, and small typed preferences of the screens.
 *
 * {@link #init(Context)} must run first (VelreRixApp.onCreate does it).
 */
public final class SessionManager {

    /**
     * Name of the preferences file. Changing it, or any key below, leaves the values stored under
     * the old name unread.
     */
    public static final String PREFERENCES_NAME = "br.com.velrerix.session";

    public static final String ONE_SIGNAL_USER_ID = "ONE_SIGNAL_USER_ID";
    public static final String ONE_SIGNAL_REGISTRATION_ID = "ONE_SIGNAL_REGISTRATION_ID";
    public static final String PREFERENCES_AUTHORIZATION_KEY = "PREFERENCES_AUTHORIZATION_KEY";
    public static final String PREFERENCES_USER_ALREADY_MADE_REGISTER = "PREFERENCES_USER_ALREADY_MADE_REGISTER";
    public static final String IS_THERE_A_PENDING_TERM = "IS_THERE_A_PENDING_TERM";
    public static final String LAST_REQUEST = "LAST_REQUEST";
    public static final String PREFERENCES_SUBGROUP_LAST_TIME_CACHE = "PREFERENCES_SUBGROUP_LAST_TIME_CACHE";
    public static final String PREFERENCES_USER = "PREFERENCES_USER";
    public static final String PREFERENCES_SUBGROUP = "PREFERENCES_SUBGROUP";
    public static final String PREFERENCES_APP_ID = "PREFERENCES_APP_ID";
    public static final String PREFERENCES_DEVICE_ID = "PREFERENCES_DEVICE_ID";

    /**
     * Values that belong to the installation rather than to the logged-in person, so a logout
     * keeps them: the push ids (OneSignal reports them once, and the next login or registration
     * sends them with the person), the church's app id (the subgroup is fetched again by it after
     * a reset) and the device id.
     */
    private static final String[] KEPT_ON_CLEAR = {
            ONE_SIGNAL_USER_ID,
            ONE_SIGNAL_REGISTRATION_ID,
            PREFERENCES_APP_ID,
            PREFERENCES_DEVICE_ID,
    };

    /** The session; null until {@link #init(Context)}. */
    public static SessionManager instance;

    private final SharedPreferences preferences;
    /** The app's own id (its package name), which the server takes as bundle id. */
    private final String bundleId;
    private final Gson gson = new Gson();
    /**
     * Cached copies of the JSON under PREFERENCES_USER and PREFERENCES_SUBGROUP. Only their
     * setters and clear refresh them, so a raw putString to those keys is not seen while a copy is
     * held.
     */
    private BasicUserPerson user;
    private SubGroup subGroup;

    private SessionManager(Context context) {
        // Uses the application context, so the shared instance never holds on to an activity.
        preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        bundleId = context.getPackageName();
    }

    // region access

    public static synchronized void init(Context context) {
        // Only the first call builds the instance; later calls, with any context, change nothing.
        if (instance == null) {
            instance = new SessionManager(context);
        }
    }

    public static void initialize(Context context) {
        init(context);
    }

    public static SessionManager getInstance() {
        // Reads the field once, then fails loudly instead of returning null before init.
        SessionManager session = instance;
        if (session == null) {
            throw new IllegalStateException("SessionManager.init(context) has not been called");
        }
        return session;
    }

    /**
     * getSession, getManager and get are other names for getInstance and throw the same way.
     */
    public static SessionManager getSession() {
        return getInstance();
    }

    public static SessionManager getManager() {
        return getInstance();
    }

    public static SessionManager get() {
        return getInstance();
    }

    // endregion

    // region typed values

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes the file in the background; the same holds for
        // every put method here.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** @return the stored value, or 0 when none was stored. */
    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Ends the session: removes the person, token, subgroup and every screen preference, keeping
     * only the installation values listed in {@link #KEPT_ON_CLEAR}.
     */
    public synchronized void clear() {
        // Reads the kept values before wiping, since the editor's clear removes everything; only
        // string values are read back.
        Map<String, String> kept = new HashMap<>();
        for (String key : KEPT_ON_CLEAR) {
            String value = preferences.getString(key, null);
            if (value != null) {
                kept.put(key, value);
            }
        }
        // Within one editor, clear takes effect before the puts, so the kept keys survive the
        // commit.
        SharedPreferences.Editor editor = preferences.edit().clear();
        for (Map.Entry<String, String> entry : kept.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // commit writes synchronously, so the wiped session is on disk when clear returns.
        editor.commit();
        // Dropping the cached copies makes the next getters read the now-empty preferences and
        // answer null.
        user = null;
        subGroup = null;
    }

    // endregion

    // region person

    /** The logged-in person, or null when nobody is logged in. */
    public synchronized BasicUserPerson getBasicUserPerson() {
        // Parsed from JSON once, on first read. With no stored JSON the answer stays null and the
        // lookup is repeated on the next call.
        if (user == null) {
            String json = preferences.getString(PREFERENCES_USER, null);
            if (json != null) {
                user = gson.fromJson(json, BasicUserPerson.class);
            }
        }
        return user;
    }

    /** Stores the person; null logs the person out but keeps the other values. */
    public synchronized void setBasicUserPerson(BasicUserPerson person) {
        // The cache is set before the asynchronous write, so a read right after this call already
        // sees the new person.
        user = person;
        if (person == null) {
            preferences.edit().remove(PREFERENCES_USER).apply();
        } else {
            preferences.edit().putString(PREFERENCES_USER, gson.toJson(person)).apply();
        }
    }

    /**
     * getUser, getPerson, getCurrentUser, getUserPerson and getSessionItem return
     * getBasicUserPerson; setPerson and saveUser call setBasicUserPerson.
     */
    public BasicUserPerson getUser() {
        return getBasicUserPerson();
    }

    public BasicUserPerson getPerson() {
        return getBasicUserPerson();
    }

    public BasicUserPerson getCurrentUser() {
        return getBasicUserPerson();
    }

    public BasicUserPerson getUserPerson() {
        return getBasicUserPerson();
    }

    public BasicUserPerson getSessionItem() {
        return getBasicUserPerson();
    }

    public void setPerson(BasicUserPerson person) {
        setBasicUserPerson(person);
    }

    public void saveUser(BasicUserPerson person) {
        setBasicUserPerson(person);
    }

    /** The authorization token of the logged-in person, or null. */
    public String getAccessToken() {
        // Not cached: it is read from preferences on every call, so clear removes it at once.
        return getString(PREFERENCES_AUTHORIZATION_KEY);
    }

    // endregion

    // region church and device

    public synchronized SubGroup getSubGroup() {
        // Same lazy, cached reading as the person.
        if (subGroup == null) {
            String json = preferences.getString(PREFERENCES_SUBGROUP, null);
            if (json != null) {
                subGroup = gson.fromJson(json, SubGroup.class);
            }
        }
        return subGroup;
    }

    /** Stores the subgroup and the time of this refresh, which starts its cache period. */
    public synchronized void setSubGroup(SubGroup group) {
        subGroup = group;
        SharedPreferences.Editor editor = preferences.edit();
        if (group == null) {
            // Removing the subgroup also removes its refresh time, so getLong then answers 0 for
            // that key.
            editor.remove(PREFERENCES_SUBGROUP).remove(PREFERENCES_SUBGROUP_LAST_TIME_CACHE);
        } else {
            // The current time in milliseconds is stored beside the JSON under
            // PREFERENCES_SUBGROUP_LAST_TIME_CACHE.
            editor.putString(PREFERENCES_SUBGROUP, gson.toJson(group))
                    .putLong(PREFERENCES_SUBGROUP_LAST_TIME_CACHE, System.currentTimeMillis());
        }
        editor.apply();
    }

    /** The church configuration (site, bonus and privacy addresses) is the session subgroup. */
    public SubGroup getConfig() {
        return getSubGroup();
    }

    public SubGroup getAppSettings() {
        return getSubGroup();
    }

    /**
     * Stores the app id of the church found by its code. The stored subgroup then belongs to
     * another church, so it is dropped to be fetched again.
     */
    public void setSubgroupId(String appId) {
        // Read before the new id is written. Switching from id A to id B drops the subgroup,
        // storing A again keeps it, and with no id stored yet the subgroup is always dropped.
        String previous = getAppId();
        putString(PREFERENCES_APP_ID, appId);
        if (previous == null || !previous.equals(appId)) {
            setSubGroup(null);
        }
    }

    /** The app id of the church, which the server also takes as tenant id. */
    public String getAppId() {
        return getString(PREFERENCES_APP_ID);
    }

    public String getTenantId() {
        return getAppId();
    }

    public String getBundleId() {
        return bundleId;
    }

    /** A random id made on first use and kept for the life of the installation. */
    public synchronized String getDeviceId() {
        // Synchronized so two first calls cannot make two different ids. commit puts the new id on
        // disk before it is returned, and clear keeps it.
        String deviceId = getString(PREFERENCES_DEVICE_ID);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(PREFERENCES_DEVICE_ID, deviceId).commit();
        }
        return deviceId;
    }

    // endregion
}
