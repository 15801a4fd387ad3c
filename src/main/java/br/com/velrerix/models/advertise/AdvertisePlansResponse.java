/*
 * Wraps the plans list reply: Gson reads the JSON "objects" array into the list, which stays null
 * if that key is missing.
 */
package br.com.velrerix.models.advertise;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The advertise plans offered to a subgroup. */
public class AdvertisePlansResponse {

    @SerializedName("objects")
    private List<AdvertisePlan> advertisePlans;

    public List<AdvertisePlan> getAdvertisePlans() { return advertisePlans; }
}
