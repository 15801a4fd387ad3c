/*
 * Holds one advertise plan as Gson reads it, with getters only; no method here changes it after
 * parsing. Its nested InradarPlan names the listing kind by slug, and the is...Plan checks let
 * screens branch on that kind without comparing strings.
 */
package br.com.velrerix.models.advertise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A plan for advertising in the business guide, sold yearly: its kind of listing, the monthly
 * price it is shown at and the year's total that is charged.
 */
public class AdvertisePlan implements Serializable {

    @SerializedName("id")
    private Long id;
    /**
     * An absent key leaves a price at 0.0, and a double may not hold cents exactly, so format
     * prices for display rather than compare them for equality.
     */
    @SerializedName("monthly_price")
    private double monthlyPrice;
    @SerializedName("total_year_price")
    private double totalYearPrice;
    @SerializedName("inradar_plan")
    private InradarPlan inradarPlan;
    @SerializedName("resource_uri")
    private String resourceUri;

    public Long getId() { return id; }
    public double getMonthlyPrice() { return monthlyPrice; }
    public double getTotalYearPrice() { return totalYearPrice; }
    public InradarPlan getInradarPlan() { return inradarPlan; }
    public String getResourceUri() { return resourceUri; }

    /** The kind of listing a plan buys (micro, basic, ideal or full), told by its slug. */
    public static class InradarPlan implements Serializable {
        public static final String MICRO = "micro";
        public static final String BASIC = "basic";
        public static final String IDEAL = "ideal";
        public static final String FULL = "full";

        @SerializedName("slug")
        private String slug;
        @SerializedName("name")
        private String name;
        @SerializedName("description")
        private String description;

        public String getSlug() { return slug; }
        public String getName() { return name; }
        public String getDescription() { return description; }

        /**
         * Calling equals on the constant makes a null slug give false instead of throwing; a slug
         * outside the four, such as "premium", makes all four checks false.
         */
        public boolean isMicroPlan() { return MICRO.equals(slug); }
        public boolean isBasicPlan() { return BASIC.equals(slug); }
        public boolean isIdealPlan() { return IDEAL.equals(slug); }
        public boolean isFullPlan() { return FULL.equals(slug); }
    }
}
