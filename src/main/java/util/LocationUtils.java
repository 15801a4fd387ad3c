/*
 * A static helper with no state; the private constructor keeps it from being instantiated.
 */
package util;

import android.content.Context;
import android.location.LocationManager;

/** Whether the device's location is switched on. */
public final class LocationUtils {

    private LocationUtils() {
    }

    /** True when the GPS or the network location provider is on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Gives false, not an exception, when the system returns no LocationManager; either
        // provider being on is enough.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
