/*
 * Maps the notes answer through Gson; notes is left null when the answer has no "notes" key.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The user's notes as the server lists them. */
public class NotesResponse {
    @SerializedName("notes")
    public List<Note> notes;
}
