/*
 * Holds one series entry as read from JSON by Gson, with equality and hashing keyed only on id.
 * The abstract flag decides whether getDallatix returns null or a Dallatix assembled from this
 * entry's own fields, and the has_* availability flags are stored as strings and passed through
 * unchanged.
 */
package br.com.velrerix.models.dallatix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Gson-mapped series entry. An entry flagged is_abstract stands for a single dallatix rather than a
 * real series, and getDallatix builds that dallatix from the same fields.
 */
public class DallatixSeries implements Serializable {

    /**
     * No constructor sets total, so it stays null unless the JSON carries total_preaches.
     */
    @SerializedName( "total_preaches" ) private Integer total;
    private Long id;
    @SerializedName( "first_dallatix_id" ) private Long firstDallatixId;
    private String title;
    private String image;
    private String author;
    private String description;
    /**
     * Defaults to false, so an entry built without the flag, or JSON without is_abstract, counts
     * as a real series.
     */
    @SerializedName( "is_abstract" ) private boolean isAbstract;
    @SerializedName( "has_audio" ) private String audio;
    @SerializedName( "has_text" ) private String text;
    @SerializedName( "has_video" ) private String video;
    @SerializedName( "stream_url" ) private String streamUrl;
    @SerializedName( "can_share" ) private boolean canShare;

    public DallatixSeries() { }

    public DallatixSeries( Long id, Long firstDallatixId, String title, String image, String author, String description, String audio, String text, String video, String streamUrl, boolean canShare, boolean isAbstract ) {
        this.id = id;
        this.firstDallatixId = firstDallatixId;
        this.title = title;
        this.image = image;
        this.author = author;
        this.description = description;
        this.isAbstract = isAbstract;
        this.audio = audio;
        this.text = text;
        this.video = video;
        this.streamUrl = streamUrl;
        this.canShare = canShare;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;

        // The exact-class check means a subclass instance never equals a DallatixSeries, even with
        // the same id.
        if ( o == null || getClass() != o.getClass() ) return false;

        DallatixSeries series = ( DallatixSeries ) o;

        // Only id is compared, so two entries with null ids are equal, as Objects.equals treats
        // null and null as equal.
        return Objects.equals( id, series.id );

    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal entries always share a hash.
        return Objects.hash( id );
    }

    public String getAudio() {
        return audio;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }

    public Long getFirstDallatixId() {
        return firstDallatixId;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns null for a real series; only an abstract entry yields a Dallatix, whose id is
     * firstDallatixId.
     */
    public Dallatix getDallatix() {
        if ( isARealSeries() ) return null;

        // Arguments follow Dallatix's constructor order: firstDallatixId stands in as the id,
        // video comes before audio, and neither total nor this entry's own id is passed.
        return new Dallatix( firstDallatixId, video, audio, streamUrl, text, title, author, image, description, canShare );
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotal() {
        return total;
    }

    public String getVideo() {
        return video;
    }

    public boolean isARealSeries() {
        return !isAbstract;
    }
}
