// Stand-in for com.onesignal.OSNotification of the OneSignal Android SDK 3.x (not served here):
// a received push notification, only the fields the app reads.
package com.onesignal;

/** A push notification as the app sees it when it is opened. */
public class OSNotification {
    /** Whether the app was in the foreground when the notification arrived. */
    public boolean isAppInFocus;
    /** What the notification carries. */
    public OSNotificationPayload payload;
}
