/*
 * Holds one subgroup as Gson reads it from the API. Each field is filled from the JSON key named
 * in its @SerializedName, and the setters let code build or adjust one by hand. Related records
 * appear only as resource URI strings, not nested objects, so this class holds their addresses but
 * none of their data. Being Serializable, it can be put whole into a Bundle or Intent extra.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The church network (subgroup) the app belongs to, with its public addresses.
 */
public class SubGroup implements Serializable {

    /**
     * Boxed, so a reply without an id leaves it null rather than 0, and unboxing it unchecked
     * would throw.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("resource_uri")
    private String resourceUri;
    /**
     * Each URL field stays null when its key is missing from the reply, so a caller opening one
     * has to check first.
     */
    @SerializedName("promo_video_url")
    private String promoVideoUrl;
    @SerializedName("website_url")
    private String websiteUrl;
    @SerializedName("bonus_url")
    private String bonusUrl;
    @SerializedName("privacy_policy_url")
    private String privacyPolicyUrl;
    /**
     * A primitive int, so an absent key leaves 0, which cannot be told apart from a real count of
     * zero.
     */
    @SerializedName("total_tertiary_groups")
    private int totalTertiaryGroups;
    /** Resource URI of the group above this subgroup. */
    @SerializedName("group")
    private String group;
    /** Resource URI of the tertiary group that takes in visitors. */
    @SerializedName("visitors_group")
    private String visitorsGroup;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getResourceUri() { return resourceUri; }
    public void setResourceUri(String resourceUri) { this.resourceUri = resourceUri; }
    public String getPromoVideoUrl() { return promoVideoUrl; }
    public void setPromoVideoUrl(String promoVideoUrl) { this.promoVideoUrl = promoVideoUrl; }
    public String getWebsiteUrl() { return websiteUrl; }
    public void setWebsiteUrl(String websiteUrl) { this.websiteUrl = websiteUrl; }
    public String getBonusUrl() { return bonusUrl; }
    public void setBonusUrl(String bonusUrl) { this.bonusUrl = bonusUrl; }
    public String getPrivacyPolicyUrl() { return privacyPolicyUrl; }
    public void setPrivacyPolicyUrl(String privacyPolicyUrl) { this.privacyPolicyUrl = privacyPolicyUrl; }
    public int getTotalTertiaryGroups() { return totalTertiaryGroups; }
    public void setTotalTertiaryGroups(int totalTertiaryGroups) { this.totalTertiaryGroups = totalTertiaryGroups; }
    public String getGroup() { return group; }
    public void setGroup(String group) { this.group = group; }
    public String getVisitorsGroup() { return visitorsGroup; }
    public void setVisitorsGroup(String visitorsGroup) { this.visitorsGroup = visitorsGroup; }
}
