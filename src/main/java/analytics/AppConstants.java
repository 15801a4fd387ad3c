/*
 * Holds the backend addresses and a set of mutable process-wide flags. backendUrl is read once,
 * when the class is first loaded, from ApiClientFactory.BASE_URL with every trailing slash
 * stripped ("host//" becomes "host"). Koin must therefore be started with server_url before
 * anything touches this class. Every backend address is that host plus a fixed path. The flags and
 * shareUrl are plain static fields that live only as long as the process and are never stored.
 */
package analytics;

import api.ApiClientFactory;

/**
 * Addresses of the classified-ads, coupons and backend services, and the process-wide flags the
 * business and jobs screens share with their background tasks.
 */
public final class AppConstants {

    /**
     * The server of the ads, coupons and backend services: the setting server_url (koin.properties,
     * the same one the Retrofit services use), without its closing "/".
     */
    public static final String backendUrl = ApiClientFactory.INSTANCE.getBASE_URL().replaceAll("/+$", "");
    /** Advertisement list (JSON). */
    public static final String anuncioUrl = backendUrl + "/api/v1/ad/?format=json";
    /** Where a new advertisement comment is posted. */
    public static final String commentUrl = backendUrl + "/api/v1/comment/";
    /** Where a message to an advertiser is posted. */
    public static final String emailUrl = backendUrl + "/api/v1/email/";
    /** Coupon list (JSON). */
    public static final String couponsUrl = backendUrl + "/api/v1/coupon/?format=json";
    /** Coupons of one ad (JSON); the ad id is appended. */
    public static final String couponsOfAdUrl = backendUrl + "/api/v1/coupon/?format=json&ad=";
    /** Public page of a coupon; the coupon id is appended. */
    public static final String couponLinkBase = backendUrl + "/Coupon/View/";
    /** Public page of an advertisement; the ad id is appended. */
    public static final String adViewBase = backendUrl + "/Ad/View/";
    /**
     * Map directions; callers append "addr=<lat>, <lng>&daddr=...", which completes the start
     * address parameter "saddr".
     */
    public static final String directionsUrl = "https://maps.google.com/maps?s";
    /** The signed-in user's own advertisements (JSON), listed by My ads. */
    public static final String myAdsUrl = backendUrl + "/api/v1/my_ad/?format=json";
    /** Web editor for advertisements that the app cannot edit. */
    public static final String webEditorUrl = backendUrl + "/Ad/MyAds/";

    /** Public address of the advertisement or coupon on screen, for sharing. */
    public static String shareUrl = "";

    /**
     * All flags start false except isFirstLoad, which starts true. Nothing here resets them, so
     * each keeps the last value written until the process ends.
     */
    public static boolean dataUpdated = false;
    public static boolean isFirstLoad = true;
    public static boolean jobsFlowActive = false;
    public static boolean isSearching = false;
    public static boolean loadFinished = false;
    public static boolean searchActive = false;
    public static boolean refreshPending = false;

    private AppConstants() {
    }
}
