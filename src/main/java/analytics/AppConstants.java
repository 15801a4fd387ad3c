package analytics;

/**
 * Addresses of the classified-ads, coupons and backend services, and the process-wide flags the
 * business and jobs screens share with their background tasks.
 */
public final class AppConstants {

    /** Advertisement list (JSON). */
    public static final String anuncioUrl = "https://www.ads.example/api/v1/ad/?format=json";
    /** Where a new advertisement comment is posted. */
    public static final String commentUrl = "https://www.ads.example/api/v1/comment/";
    /** Where a message to an advertiser is posted. */
    public static final String emailUrl = "https://www.ads.example/api/v1/email/";
    /** Coupon list (JSON). */
    public static final String couponsUrl = "https://www.coupons.example/api/v1/coupon/?format=json";
    /** Public page of a coupon; the coupon id is appended. */
    public static final String couponLinkBase = "https://www.coupons.example/Coupon/View/";
    /**
     * Map directions; callers append "addr=<lat>, <lng>&daddr=...", which completes the start
     * address parameter "saddr".
     */
    public static final String directionsUrl = "https://maps.google.com/maps?s";
    /** Web editor for advertisements that the app cannot edit. */
    public static final String webEditorUrl = "https://www.ads.example/Ad/MyAds/";

    /** Public address of the advertisement or coupon on screen, for sharing. */
    public static String shareUrl = "";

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
