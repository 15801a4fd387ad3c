/*
 * Holds the donation type's name as Gson reads it from the "name" key; it is null when that key is
 * missing.
 */
package br.com.velrerix.models.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The donation type named in a donation report row. */
public class ReportDonationType implements Serializable {

    @SerializedName( "name" ) private String name;

    public String getName() {
        return name;
    }
}
