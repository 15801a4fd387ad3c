/*
 * Carries one comment on an ad in both directions: setJSONParameters reads it from the server's
 * JSON, and toJSON writes it back for sending, with the ad going out as its resource path.
 */
package br.com.velrerix.models;

import org.json.JSONException;
import org.json.JSONObject;

/** A comment on an ad with its vote (1 to 5 stars), written by the session user. */
public class Coment extends Entity {

    /**
     * Kept as a numeric id; only the JSON forms carry the ad's path.
     */
    private long ad;
    private String text;
    private int vote;
    /** Resource path of the author's person record. */
    private String author;

    public long getAd() { return ad; }
    public void setAd(long ad) { this.ad = ad; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getVote() { return vote; }
    public void setVote(int vote) { this.vote = vote; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }

    @Override
    public void setJSONParameters(JSONObject json) throws JSONException {
        String adPath = json.getString("ad");
        ad = Long.parseLong(adPath.replaceAll("\\D+", ""));
        // getString and getInt throw JSONException when a key is absent, so a comment without
        // text, vote or author is rejected whole.
        text = json.getString("text");
        vote = json.getInt("vote");
        author = json.getString("author");
    }

    /** The ad goes as its resource path, e.g. ad 42 as "/api/v1/ad/42/". */
    @Override
    public JSONObject toJSON() throws JSONException {
        return new JSONObject()
                .put("ad", "/api/v1/ad/" + ad + "/")
                .put("text", text)
                .put("vote", vote)
                .put("author", author);
    }
}
