/*
 * Holds one hymn as Gson reads it, with getters only. The hymn number is kept as text in code, so
 * comparing two codes compares strings, where "10" sorts before "2".
 */
package br.com.velrerix.models.hymnal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A hymn of the hymnal book: its number (code), title, a short preview of its text for the list,
 * the full text (HTML) and the optional notes about it. Serializable so a detail screen can keep it
 * in its saved state.
 */
public class Hymnal implements Serializable {
    @SerializedName("id")
    private Long id;

    @SerializedName("code")
    private String code;

    @SerializedName("title")
    private String title;

    @SerializedName("text_preview")
    private String textPreview;

    @SerializedName("text")
    private String text;

    /**
     * Null when the reply has no notes, and each HymnalInfo part can be null as well, so readers
     * check both levels.
     */
    @SerializedName("info")
    private HymnalInfo info;

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getTextPreview() {
        return textPreview;
    }

    public String getText() {
        return text;
    }

    public HymnalInfo getInfo() {
        return info;
    }
}
