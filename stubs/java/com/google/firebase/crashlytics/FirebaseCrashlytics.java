// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics, served
// only by Google's Maven repository). There is no crash-report service here: the breadcrumbs and
// the user id that a report would carry are written to the device log instead.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** A breadcrumb for the next report, tagged with the current user when one is set. */
    public void log(String message) {
        Log.w(TAG, userId == null ? message : "[" + userId + "] " + message);
    }

    public void setUserId(String identifier) {
        // Kept in memory only as a prefix for log lines; nothing is sent anywhere, unlike
        // Crashlytics.
        this.userId = identifier;
    }
}
