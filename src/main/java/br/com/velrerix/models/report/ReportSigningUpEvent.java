/*
 * Holds the event as Gson reads it: name matches its JSON key by field name, startDate comes from
 * start_date, and both stay null when absent.
 */
package br.com.velrerix.models.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The event of a ticket in the sign-up report: its name and start (ISO date-time text). */
public class ReportSigningUpEvent implements Serializable {

    private String name;
    @SerializedName( "start_date" ) private String startDate;

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }
}
