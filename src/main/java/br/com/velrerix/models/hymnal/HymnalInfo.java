/*
 * Groups a hymn's notes as Gson reads them and is reached from Hymnal.getInfo. A part missing from
 * the reply stays null, so the glossary list may be null rather than empty, and callers check
 * before iterating.
 */
package br.com.velrerix.models.hymnal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Notes about a hymn: the meaning of its rarer words, its credits and its history; each part may
 * be missing.
 */
public class HymnalInfo implements Serializable {
    @SerializedName("glossary")
    private List<HymnalGlossary> glossary;

    @SerializedName("copyright")
    private HymnalCopyright copyright;

    @SerializedName("history")
    private String history;

    public List<HymnalGlossary> getGlossary() {
        return glossary;
    }

    public HymnalCopyright getCopyright() {
        return copyright;
    }

    public String getHistory() {
        return history;
    }
}
