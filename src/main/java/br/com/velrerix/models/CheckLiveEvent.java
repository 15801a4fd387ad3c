/*
 * The answer to the live check; Gson leaves hasLive false when the key is absent.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to the live check: whether a transmission is on air now.
 */
public class CheckLiveEvent {
    @SerializedName("has_live")
    public boolean hasLive;
}
