/*
 * Holds a notification's text parts as public fields filled by Gson.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What a notification says: title, text, when it was sent ("yyyy-MM-dd'T'HH:mm:ss"), an image and
 * an address to open.
 */
public class NotificationInfo implements Serializable {
    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    /**
     * The send date is kept as text; nothing here parses it.
     */
    @SerializedName("send_date")
    public String sendDate;

    @SerializedName("image")
    public String image;

    @SerializedName("redirect_url")
    public String redirectUrl;
}
