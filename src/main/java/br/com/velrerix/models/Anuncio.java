/*
 * Holds one business-guide ad. It is built empty around the screen's AdSearch and then filled from
 * one JSON object of the server's answer. getListParameters turns the current search and page into
 * the list request's parameters. setJSONParameters then overwrites every field from the answer,
 * and keys read optionally fall back to fixed values. The getters hand out the stored photo array
 * and comment array themselves, so a change made through them changes this ad.
 */
package br.com.velrerix.models;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An advertiser of the business guide (one row of the ad list and its detail). Flags come from the
 * server as the texts "true"/"false", the rate as an integer text.
 */
public class Anuncio extends Entity {

    /** The screen's search (text, radius or city, position) that the list request carries. */
    private final AdSearch search;
    /**
     * The page of the list to request, kept as text. It starts at the first page, and only
     * setAnuncioPage moves it.
     */
    private String anuncioPage = "1";

    /** Background loads started for this ad's detail (gallery, comment authors). */
    public List<AsyncTask> threads = new ArrayList<>();

    private long id;
    private String title = "";
    private String category = "";
    private String distance = "";
    private String address = "";
    private String tags = "";
    private String phone = "";
    private String emailContactForm;
    private String webSite = "";
    /**
     * These defaults match what setJSONParameters stores for an absent flag or rate, so an
     * unparsed ad reads the same as one whose answer left them out.
     */
    private String hasCupon = "false";
    private String hasECommerce = "false";
    private String eCommerce = "";
    private String delivery = "false";
    private String rate = "0";
    private String rateVerbosed = "";
    private String description = "";
    /**
     * Never null: it starts empty, is rebuilt at every parse, and stays empty when the answer has
     * no photo array.
     */
    private String[] photos = new String[0];
    private String businessHours = "";
    private String paymentMet = "";
    private String videoUrl = "";
    private JSONArray comments = new JSONArray();
    private String location = "";
    private String logo = "";
    private boolean sameGroup;
    private boolean sameSubgroup;
    private String ownerFullName = "";
    private String ownerGroupName = "";
    private String ownerSubGroupName = "";
    private String ownerTertiaryGroupName = "";
    private String advertiserOcu = "";
    private String advertiserMesssage = "";

    /**
     * The search is kept by reference and read at each getListParameters call, so one AdSearch can
     * change between pages without a new Anuncio.
     */
    public Anuncio(AdSearch search) {
        this.search = search;
    }

    public void setAnuncioPage(String page) {
        this.anuncioPage = page;
    }

    @Override
    public Map<String, String> getListParameters() {
        // CupomDesconto builds its parameters the same way from the same AdSearch; only the page
        // field differs.
        return searchParameters(search.getSearchText(), anuncioPage, search.getSearchRadiusKm(), search.getSearchCity(),
                search.getSearchLatitude(), search.getSearchLongitude());
    }

    @Override
    public void setJSONParameters(JSONObject json) throws JSONException {
        // getLong throws JSONException when the id is absent or not a number, which rejects the
        // whole ad.
        id = json.getLong("id");
        title = text(json, "title");
        category = text(json, "category");
        distance = text(json, "distance");
        address = text(json, "address");
        tags = text(json, "tags");
        phone = text(json, "phone");
        // Unlike the other texts, the contact address stays null both for an absent key and for a
        // JSON null.
        emailContactForm = json.isNull("email_contact_form") ? null : json.optString("email_contact_form", null);
        webSite = text(json, "web_site");
        // optBoolean gives false for an absent key, so the stored text is "true" only when the
        // answer holds true.
        hasCupon = String.valueOf(json.optBoolean("has_cupon"));
        hasECommerce = String.valueOf(json.optBoolean("has_ecommerce"));
        eCommerce = text(json, "ecommerce");
        delivery = String.valueOf(json.optBoolean("delivery"));
        // optInt gives 0 for an absent or non-numeric rate and cuts a fraction off. A rate of 4 is
        // stored as "4", and 4.5 is also stored as "4".
        rate = String.valueOf(json.optInt("rate"));
        rateVerbosed = text(json, "rate_verbosed");
        description = text(json, "description");
        // The array is sized first, so without a photos array the loop runs zero times. Otherwise
        // the entries are copied in order.
        JSONArray photoList = json.optJSONArray("photos");
        photos = new String[photoList == null ? 0 : photoList.length()];
        for (int i = 0; i < photos.length; i++) {
            photos[i] = photoList.getString(i);
        }
        businessHours = text(json, "business_hours");
        paymentMet = text(json, "payment_methods");
        videoUrl = text(json, "video_url");
        JSONArray commentList = json.optJSONArray("comments");
        // A missing comments array gives a fresh empty one, so getComments never returns null
        // after a parse.
        comments = commentList == null ? new JSONArray() : commentList;
        location = text(json, "location");
        logo = text(json, "logo");
        // Both group flags fall back to false when the answer leaves them out.
        sameGroup = json.optBoolean("same_group");
        sameSubgroup = json.optBoolean("same_subgroup");
        ownerFullName = text(json, "owner_full_name");
        ownerGroupName = text(json, "owner_group_name");
        ownerSubGroupName = text(json, "owner_subgroup_name");
        ownerTertiaryGroupName = text(json, "owner_tertiary_group_name");
        advertiserOcu = text(json, "advertiser_occupation");
        advertiserMesssage = text(json, "advertiser_message");
    }

    public long getId() { return id; }
    public String getTitle() { return title; }
    public String getCategory() { return category; }
    public String getDistance() { return distance; }
    public String getAddress() { return address; }
    public String getTags() { return tags; }
    public String getPhone() { return phone; }
    /** The advertiser's contact address, null when the ad takes no e-mail. */
    public String getEmailContactForm() { return emailContactForm; }
    public String getWebSite() { return webSite; }
    /**
     * The flag as text: after a parse it is always "true" or "false".
     */
    public String getHasCupon() { return hasCupon; }
    public String getHasECommerce() { return hasECommerce; }
    public String geteCommerce() { return eCommerce; }
    public String getDelivery() { return delivery; }
    public String getRate() { return rate; }
    public String getRateVerbosed() { return rateVerbosed; }
    public String getDescription() { return description; }
    public String[] getPhotos() { return photos; }
    public String getBusinessHours() { return businessHours; }
    public String getPaymentMet() { return paymentMet; }
    public String getVideoUrl() { return videoUrl; }
    /** The ad's comments as the server sent them (author, vote, text, ad), newest added locally. */
    public JSONArray getComments() { return comments; }
    /** Path of the ad's place on the backend (latitude, longitude and address). */
    public String getLocation() { return location; }
    public String getLogo() { return logo; }
    public boolean isSameGroup() { return sameGroup; }
    public boolean isSameSubgroup() { return sameSubgroup; }
    public String getOwnerFullName() { return ownerFullName; }
    public String getOwnerGroupName() { return ownerGroupName; }
    public String getOwnerSubGroupName() { return ownerSubGroupName; }
    public String getOwnerTertiaryGroupName() { return ownerTertiaryGroupName; }
    public String getAdvertiserOcu() { return advertiserOcu; }
    public String getAdvertiserMesssage() { return advertiserMesssage; }
}
