/*
 * Lets donation and ticket rows share one report list: each kind implements these getters, and
 * every value except the approval flag arrives as a String.
 */
package br.com.velrerix.models.report;

/**
 * A row of the user's payment reports (a donation or an event ticket): what was paid, when, how,
 * the billet digits when there are any, and whether it is paid.
 */
public interface ReportDetailItem {

    String getAmount();

    String getDate();

    String getDigits();

    String getPaymentType();

    String getTitle();

    boolean isApproved();

    String getName();

    String getTicketType();
}
