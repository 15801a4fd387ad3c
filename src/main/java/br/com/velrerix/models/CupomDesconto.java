/*
 * Holds one discount coupon of the business guide. It is built around the shared AdSearch,
 * supplies the list request's parameters for the current page, and is then filled from one JSON
 * object of the answer. Every text field defaults to empty, and the close date is parsed into a
 * Date, so a bad date makes the whole coupon fail.
 */
package br.com.velrerix.models;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/** A discount coupon of the business guide, offered by one ad. */
public class CupomDesconto extends Entity {

    private final AdSearch search;
    /**
     * The page of the coupon list to request, kept as text. It starts at the first page and moves
     * only through setDescontoPage.
     */
    private String descontoPage = "1";

    private long id;
    /** Resource path of the ad that offers the coupon, e.g. "/api/v1/ad/42/". */
    private String ad = "";
    private String adTitle = "";
    private String title = "";
    private String description = "";
    private String rules = "";
    private String image = "";
    private String distance = "";
    private Date closeDate;
    private boolean sameGroup;
    private boolean sameSubgroup;

    public CupomDesconto(AdSearch search) {
        this.search = search;
    }

    public void setDescontoPage(String page) {
        this.descontoPage = page;
    }

    @Override
    public Map<String, String> getListParameters() {
        // Uses the same search fields as the ad list, so ads and coupons follow one search; only
        // the page field differs.
        return searchParameters(search.getSearchText(), descontoPage, search.getSearchRadiusKm(), search.getSearchCity(),
                search.getSearchLatitude(), search.getSearchLongitude());
    }

    @Override
    public void setJSONParameters(JSONObject json) throws JSONException {
        id = json.getLong("id");
        ad = text(json, "ad");
        adTitle = text(json, "ad_title");
        title = text(json, "title");
        description = text(json, "description");
        rules = text(json, "rules");
        image = text(json, "image");
        distance = text(json, "distance");
        try {
            // A new formatter for each parse means no SimpleDateFormat is shared, since that class
            // is not thread-safe. The result is midnight in the device's default time zone, and a
            // missing key throws JSONException through getString.
            closeDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(json.getString("close_date"));
        } catch (ParseException e) {
            // The ParseException is rethrown as a JSONException, so callers handle a bad date like
            // any other malformed answer.
            throw new JSONException("close_date: " + e.getMessage());
        }
        sameGroup = json.optBoolean("same_group");
        sameSubgroup = json.optBoolean("same_subgroup");
    }

    public long getId() { return id; }
    public String getAd() { return ad; }
    public String getAdTitle() { return adTitle; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getRules() { return rules; }
    public String getImage() { return image; }
    public String getDistance() { return distance; }
    public Date getCloseDate() { return closeDate; }
    public boolean isSameGroup() { return sameGroup; }
    public boolean isSameSubgroup() { return sameSubgroup; }
}
