// Stand-in for com.onesignal.OSNotificationOpenResult of the OneSignal Android SDK 3.x (not
// served here): what the opened-notification handler receives.
package com.onesignal;

/** The notification the user tapped. */
public class OSNotificationOpenResult {
    public OSNotification notification;
}
