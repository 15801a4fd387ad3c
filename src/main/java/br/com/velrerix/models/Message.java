/*
 * Maps the server's generic answer through Gson; when the success key is absent, success stays
 * false.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

/**
 * The server's generic answer: a success flag or an error with its message and code.
 */
public class Message {
    @SerializedName("success")
    private boolean success;

    @SerializedName("error")
    private MessageError error;

    public Message() {
    }

    /** A failure message carrying [error]. */
    public Message(MessageError error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public MessageError getError() {
        return error;
    }
}
