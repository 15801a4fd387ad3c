// Stand-in for com.onesignal.OSNotificationPayload of the OneSignal Android SDK 3.x, which no
// registry here serves: the content of a received push, only the fields the app reads.
package com.onesignal;

import org.json.JSONObject;

/** A push notification's title, body and the custom key/value data sent with it. */
public class OSNotificationPayload {
    /** The notification's title. */
    public String title;
    /** The notification's text. */
    public String body;
    /** Custom data sent with the notification, or null when there is none. */
    public JSONObject additionalData;
}
