/*
 * Holds a reported payment as read-only text.
 */
package br.com.velrerix.models;

import java.io.Serializable;

/**
 * A payment as the reports give it: the method ("billet", "credit"), the status ("payed" once
 * paid) and the boleto's digits.
 */
public class PaymentTransaction implements Serializable {

    /**
     * There are no setters or SerializedName keys, so these fields are filled by reflection under
     * their own names: digits, method and status.
     */
    private String digits;
    private String method;
    private String status;

    public String getDigits() {
        return digits;
    }

    public String getMethod() {
        return method;
    }

    public String getStatus() {
        return status;
    }
}
