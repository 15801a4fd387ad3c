// Stand-in for com.onesignal.OneSignal of the OneSignal Android SDK 3.x, which no registry here
// serves. There is no push service on this machine: init keeps the settings and handler, the
// installation gets a player id of its own (a random UUID kept in its preferences, as the push
// service would assign one), and no notification ever arrives from outside.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public final class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    private static Context appContext;
    static NotificationOpenedHandler openedHandler;

    private OneSignal() {
    }

    /**
     * Empty body: neither level is applied, whereas the SDK sets both its Logcat and its on-screen
     * log levels.
     */
    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
    }

    public static Builder startInit(Context context) {
        return new Builder(context.getApplicationContext());
    }

    /** Hands the installation's player id to [handler]; there is no push registration id. */
    public static void idsAvailable(IdsAvailableHandler handler) {
        if (appContext == null) {
            return;
        }
        SharedPreferences prefs = appContext.getSharedPreferences("onesignal_stand_in", Context.MODE_PRIVATE);
        String playerId = prefs.getString("player_id", null);
        if (playerId == null) {
            playerId = UUID.randomUUID().toString();
            prefs.edit().putString("player_id", playerId).apply();
        }
        handler.idsAvailable(playerId, null);
    }

    /** The settings of OneSignal's start; init makes them current. */
    public static final class Builder {
        private final Context context;
        private NotificationOpenedHandler handler;

        Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            // The option is ignored here, as are those of the next two setters; the SDK applies
            // them at init.
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public Builder autoPromptLocation(boolean prompt) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            appContext = context;
            openedHandler = handler;
        }
    }
}
