/*
 * Turns a push link's query parameters into a Notification with only its info filled.
 */
package br.com.velrerix.models;

import java.util.Map;

/**
 * A notification that arrived as a push deep link rather than from the notification list: it is
 * built from the link's query parameters (title, content and, when the push carried them, image
 * and redirect_url) and has no id or send date of its own.
 */
public class NotificationChild extends Notification {

    public static NotificationChild fromActivityDataUri(Map<String, String> params) {
        // Missing parameters become null fields; id stays 0, wasRead false and sendDate null,
        // since the map is never asked for them.
        NotificationInfo info = new NotificationInfo();
        info.title = params.get("title");
        info.content = params.get("content");
        info.image = params.get("image");
        info.redirectUrl = params.get("redirect_url");

        NotificationChild notification = new NotificationChild();
        notification.notificationInfo = info;
        return notification;
    }
}
