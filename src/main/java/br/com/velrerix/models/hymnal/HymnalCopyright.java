/*
 * Holds a hymn's credits as Gson reads them: one text per role, each filled from the JSON key of
 * the same name and read through getters only. A role the reply leaves out stays null, so a
 * credits view must skip nulls rather than print them. It is reached through
 * HymnalInfo.getCopyright and, being Serializable, travels with the hymn.
 */
package br.com.velrerix.models.hymnal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The credits of a hymn: who wrote, composed, arranged, adapted or translated it. */
public class HymnalCopyright implements Serializable {
    @SerializedName("lyrics")
    private String lyrics;

    @SerializedName("music")
    private String music;

    @SerializedName("arrangement")
    private String arrangement;

    @SerializedName("adaptation")
    private String adaptation;

    @SerializedName("harmonization")
    private String harmonization;

    @SerializedName("metrification")
    private String metrification;

    @SerializedName("transcription")
    private String transcription;

    @SerializedName("translation")
    private String translation;

    public String getLyrics() {
        return lyrics;
    }

    public String getMusic() {
        return music;
    }

    public String getArrangement() {
        return arrangement;
    }

    public String getAdaptation() {
        return adaptation;
    }

    public String getHarmonization() {
        return harmonization;
    }

    public String getMetrification() {
        return metrification;
    }

    public String getTranscription() {
        return transcription;
    }

    public String getTranslation() {
        return translation;
    }
}
