/*
 * Maps one notification through Gson using public fields.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A notification sent to the user, and whether it was read. Built with (id, read) it is the body
 * that marks it read on the server.
 */
public class Notification implements Serializable {
    @SerializedName("id")
    public long id;

    @SerializedName("was_read")
    public boolean wasRead;

    @SerializedName("notification")
    public NotificationInfo notificationInfo;

    public Notification() {
    }

    /**
     * Leaves notificationInfo null: only id and wasRead are set, which is all the mark-read body
     * carries.
     */
    public Notification(long id, boolean wasRead) {
        this.id = id;
        this.wasRead = wasRead;
    }
}
