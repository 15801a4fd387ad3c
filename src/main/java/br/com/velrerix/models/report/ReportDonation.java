/*
 * Adapts a donation record from JSON to the ReportDetailItem display fields: value becomes a
 * currency string, dateTime a day-and-month label, method a payment label and status the approval
 * flag. Name and ticket type are always empty, and the title comes from the donation type's name.
 */
package br.com.velrerix.models.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;

import analytics.CurrencyFormatter;
import analytics.DateFormatter;

public class ReportDonation implements Serializable, ReportDetailItem {

    @SerializedName( "datetime" ) private String dateTime;
    private String digits;
    @SerializedName( "donation_type" ) private ReportDonationType donationType;
    private Long id;
    private Integer installments;
    private String method;
    @SerializedName( "resource_uri" ) private String resourceUri;
    private String status;
    private String token;
    private double value;

    @Override
    public String getAmount() {
        return CurrencyFormatter.format( value );
    }

    @Override
    public String getDate() {
        if ( StringUtils.isNotBlank( dateTime ) ) {
            // dateTime must match the commons-lang ISO datetime pattern, yyyy-MM-dd'T'HH:mm:ss; a
            // blank value, or one the parser returns null for, gives null rather than an empty
            // string.
            Calendar calendar = DateFormatter.parse( dateTime, DateFormatUtils.ISO_DATETIME_FORMAT.getPattern() );

            if ( calendar != null ) {
                // The dd MMM pattern gives a two-digit day and the abbreviated month name, which
                // is then upper-cased for display.
                return StringUtils.upperCase( DateFormatter.format( calendar.getTime(), "dd MMM" ) );
            }
        }

        return null;
    }

    public String getDateTime() {
        return dateTime;
    }

    @Override
    public String getDigits() {
        return digits;
    }

    public ReportDonationType getDonationType() {
        return donationType;
    }

    public Long getId() {
        return id;
    }

    public Integer getInstallments() {
        return installments;
    }

    public String getMethod() {
        return method;
    }

    @Override
    public String getPaymentType() {
        // Matched case-insensitively: billet shows as Boleto and credit as Cartão; any other
        // method, or a null one, gives null.
        if ( "billet".equalsIgnoreCase( method ) ) {
            return "Boleto";
        } else if ( "credit".equalsIgnoreCase( method ) ) {
            return "Cartão";
        }

        return null;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    @Override
    public String getTitle() {
        return donationType.getName();
    }

    public String getToken() {
        return token;
    }

    public double getValue() {
        return value;
    }

    @Override
    public boolean isApproved() {
        return isPayed();
    }

    public boolean isPayed() {
        // Approval needs status equal to payed in any letter case; a null status is never
        // approved.
        return "payed".equalsIgnoreCase( status );
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public String getTicketType() {
        return "";
    }
}
