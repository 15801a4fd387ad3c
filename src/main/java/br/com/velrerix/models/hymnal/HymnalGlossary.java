/*
 * Holds one glossary entry as Gson reads it; HymnalInfo keeps a list of these, and either text may
 * be null when its key is missing.
 */
package br.com.velrerix.models.hymnal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A word of a hymn and its meaning. */
public class HymnalGlossary implements Serializable {
    @SerializedName("word")
    private String word;

    @SerializedName("meaning")
    private String meaning;

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }
}
