/*
 * Holds a note both as the server sends it and as the local cache keeps it, where three flags
 * record pending sync work. equals and hashCode go by id only.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A personal note of the user. Besides the server's fields it carries its sync state in the local
 * cache: waiting to be inserted or updated on the server, or inserted from this device. Two notes
 * are the same note when they have the same id.
 */
public class Note implements Serializable {
    @SerializedName("id")
    private Long id;

    @SerializedName("text")
    private String text;

    @SerializedName("to_insert")
    private Boolean toInsert;

    @SerializedName("to_update")
    private Boolean toUpdate;

    @SerializedName("was_inserted")
    private Boolean wasInserted;

    public Note() {
    }

    /** A new note with only its text; the server gives it an id. */
    public Note(String text) {
        this.text = text;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Boolean.TRUE.equals treats an absent (null) flag as false.
     */
    public boolean isToInsert() {
        return Boolean.TRUE.equals(toInsert);
    }

    public void setToInsert(boolean toInsert) {
        // false is stored as null rather than FALSE, so a cleared flag looks the same as one never
        // set; the other two setters follow the same rule.
        this.toInsert = toInsert ? Boolean.TRUE : null;
    }

    public boolean isToUpdate() {
        return Boolean.TRUE.equals(toUpdate);
    }

    public void setToUpdate(boolean toUpdate) {
        this.toUpdate = toUpdate ? Boolean.TRUE : null;
    }

    public boolean wasInserted() {
        return Boolean.TRUE.equals(wasInserted);
    }

    public void setWasInserted(boolean wasInserted) {
        this.wasInserted = wasInserted ? Boolean.TRUE : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Note)) {
            return false;
        }
        Note other = (Note) o;
        // A note without id equals no other note, not even another note without id.
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        // Without an id the hash falls back to the instance's identity, matching equals. Setting
        // an id changes the hash, so a note must get its id before it goes into a hash-based set
        // or map.
        return id != null ? id.hashCode() : System.identityHashCode(this);
    }
}
