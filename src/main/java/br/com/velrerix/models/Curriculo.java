/*
 * Holds one résumé from a jobs search answer as read-only text fields. setJSONParameters fills
 * them once from the record's JSON object, and the getters read them afterwards. Every text field
 * starts as "" and stays non-null after reading, because Entity.text turns absent or null values
 * into "". The owner's person record is the one nested object, and Gson turns it into a
 * BasicUserPerson from its JSON text.
 */
package br.com.velrerix.models;

import android.content.Context;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/** A résumé found by the jobs search, with its owner's person record. */
public class Curriculo extends Entity {

    private long id;
    private String nome = "";
    private String desiredArea = "";
    private String profile = "";
    private String interestedPosition = "";
    private String graduation = "";
    private String experience = "";
    private String wagePretension = "";
    private String additionalInfo = "";
    private BasicUserPerson owner;
    private boolean sameGroup;
    private boolean sameSubgroup;

    /** Made by the jobs screen for each record of a search answer; the record carries all it shows. */
    public Curriculo(Context context) {
    }

    @Override
    public void setJSONParameters(JSONObject json) throws JSONException {
        // The id is the one required key: getLong throws JSONException when it is absent or not a
        // number, and no later field is read.
        id = json.getLong("id");
        nome = text(json, "name");
        desiredArea = text(json, "desired_area");
        profile = text(json, "profile");
        interestedPosition = text(json, "interested_position");
        graduation = text(json, "graduation");
        experience = text(json, "experience");
        wagePretension = text(json, "wage_pretension");
        additionalInfo = text(json, "additional_info");
        // A missing, null or non-object owner gives a null owner, so callers of getOwner must
        // check for null.
        JSONObject person = json.optJSONObject("owner");
        owner = person == null ? null : new Gson().fromJson(person.toString(), BasicUserPerson.class);
        // optBoolean yields false when the flag is absent.
        sameGroup = json.optBoolean("same_group");
        sameSubgroup = json.optBoolean("same_subgroup");
    }

    public long getId() { return id; }
    public String getNome() { return nome; }
    public String getDesiredArea() { return desiredArea; }
    public String getProfile() { return profile; }
    public String getInterestedPosition() { return interestedPosition; }
    public String getGraduation() { return graduation; }
    public String getExperience() { return experience; }
    public String getWagePretension() { return wagePretension; }
    public String getAdditionalInfo() { return additionalInfo; }
    public BasicUserPerson getOwner() { return owner; }
    public boolean isSameGroup() { return sameGroup; }
    public boolean isSameSubgroup() { return sameSubgroup; }
}
