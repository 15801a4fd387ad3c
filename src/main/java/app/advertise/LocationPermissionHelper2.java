package app.advertise;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

public final class LocationPermissionHelper2 {

    public static final String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Callback for permission validation.
     * If granted, starts tracking nearby coupons.
     * @param fragment The coupon fragment.
     * @param requestCode The permission request code.
     * @param grantResults The list with the granted status.
     */
    public static void onPermissionResult(CouponDetailFragment fragment, int requestCode, int[] grantResults) {

        // Request code 1 matches the one passed to requestPermissions in checkLocationPermission,
        // and both must change together.
        if (requestCode == 1) {

            // Tracking starts only when every requested permission was granted; a denial does
            // nothing.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.startTracking();
            }
        }
    }

    /**
     * Starts tracking if the location permission is granted, otherwise requests it.
     */
    public static void checkLocationPermission(CouponDetailFragment fragment) {

        FragmentActivity activity = fragment.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, locationPermissions)) {

            fragment.startTracking();
        } else {

            // The request goes through the fragment so the result comes back to its
            // onRequestPermissionsResult.
            fragment.requestPermissions(locationPermissions, 1);
        }
    }
}
