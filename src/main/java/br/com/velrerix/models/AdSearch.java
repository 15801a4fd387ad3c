/*
 * Supplies the business guide's current search to the ad and coupon models, which read it every
 * time they build a list request.
 */
package br.com.velrerix.models;

/**
 * What the business guide's screen is searching for: the typed text, the radius in kilometres
 * around the device's position (0, 0 without a fix), or a typed city instead.
 */
public interface AdSearch {

    String getSearchText();

    double getSearchRadiusKm();

    /** The typed city, or null to search around the position. */
    String getSearchCity();

    double getSearchLatitude();

    double getSearchLongitude();
}
