/*
 * Adapts an event registration ticket to the ReportDetailItem display fields, drawing the title
 * and date from its event, payment data from its transaction and the name from its own field or
 * its owner. Most getters return an empty string instead of null, and a price of 0.0 marks a free
 * ticket that shows no amount or payment type and always counts as approved.
 */
package br.com.velrerix.models.report;

import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.PaymentTransaction;
import br.com.velrerix.models.event.EventTicketType;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;

import analytics.CurrencyFormatter;
import analytics.DateFormatter;

public class ReportSigningUpEventTicket implements Serializable, ReportDetailItem {

    private String code;
    private ReportSigningUpEvent event;
    /**
     * The JSON key is literally Nome Completo; when it is absent, getFullName falls back to the
     * owner.
     */
    @SerializedName( "Nome Completo" ) private String fullName;
    private Long id;
    private BasicUserPerson owner;
    private double price;
    @SerializedName( "short_code" ) private String shortCode;
    @SerializedName( "ticket_type" ) private EventTicketType ticketType;
    private PaymentTransaction transaction;

    @Override
    public String getAmount() {
        if ( price == 0.0 ) return "";

        return CurrencyFormatter.format( price );
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getDate() {
        // The shown date is the event's start date, not the purchase date; a blank value, or one
        // the parser returns null for, gives an empty string.
        if ( StringUtils.isNotBlank( event.getStartDate() ) ) {
            Calendar calendar = DateFormatter.parse( event.getStartDate(), DateFormatUtils.ISO_DATETIME_FORMAT.getPattern() );

            if ( calendar != null ) {
                return StringUtils.upperCase( DateFormatter.format( calendar.getTime(), "dd MMM" ) );
            }
        }

        return "";
    }

    @Override
    public String getDigits() {
        if ( transaction == null ) return "";

        return transaction.getDigits();
    }

    public ReportSigningUpEvent getEvent() {
        return event;
    }

    public String getFullName() {
        String fullName = this.fullName;

        // An explicit fullName wins; with neither it nor an owner, the result, and so getName, is
        // null.
        if ( fullName == null ) {
            if ( owner != null ) {
                fullName = owner.getFullName();
            }
        }

        return fullName;
    }

    public Long getId() {
        return id;
    }

    @Override
    public String getName() {
        return getFullName();
    }

    @Override
    public String getPaymentType() {
        // Both a transaction and a non-zero price are required; the method then maps billet to
        // Boleto and credit to Cartão, and anything else to an empty string.
        if ( transaction != null && ( price != 0.0 ) ) {
            if ( "billet".equalsIgnoreCase( transaction.getMethod() ) ) {
                return "Boleto";
            } else if ( "credit".equalsIgnoreCase( transaction.getMethod() ) ) {
                return "Cartão";
            }
        }

        return "";
    }

    public String getShortCode() {
        return shortCode;
    }

    @Override
    public String getTicketType() {
        if ( ticketType != null ) {
            return ticketType.getName();
        }

        return "";
    }

    @Override
    public String getTitle() {
        return event.getName();
    }

    public PaymentTransaction getTransaction() {
        return transaction;
    }

    @Override
    public boolean isApproved() {
        // Approved when there is no transaction, the ticket is free, or status is exactly payed;
        // this comparison is case-sensitive.
        return transaction == null || ( ( price == 0.0 ) || "payed".equals( transaction.getStatus() ) );
    }
}
