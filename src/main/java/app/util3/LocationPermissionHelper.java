/*
 * Checks current grants only and never asks the user; either location precision counts.
 */
package app.util3;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Whether the app may read the device location.
 */
public final class LocationPermissionHelper {

    private LocationPermissionHelper() {
    }

    /** True when fine or coarse location has been granted. */
    public static boolean hasLocationPermission(Context context) {
        // Coarse is checked only when fine is not granted, because || stops at the first true. A
        // grant of approximate location alone still returns true.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
