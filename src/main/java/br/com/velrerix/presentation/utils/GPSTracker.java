/*
 * Reads a position once, in the constructor, and exposes it as public fields plus a flag. Nothing
 * is tracked afterwards, so a caller that wants a newer position builds a new instance. When no
 * provider has a fix, latitude and longitude keep their default of 0.0, so canGetLocation has to
 * be checked before they are used.
 */
package br.com.velrerix.presentation.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position, from the GPS or the network provider (whichever is on and has
 * a fix, GPS first). Callers check the location permission before making one.
 */
public class GPSTracker {

    public double latitude;
    public double longitude;
    private final boolean located;

    @SuppressLint("MissingPermission")
    public GPSTracker(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        if (manager != null) {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                // The fix == null check stops the network provider from being asked once GPS has
                // answered. A GPS provider that is off, or that has no last fix, falls through to
                // the network provider.
                if (fix == null && manager.isProviderEnabled(provider)) {
                    fix = manager.getLastKnownLocation(provider);
                }
            }
        }
        located = fix != null;
        if (located) {
            latitude = fix.getLatitude();
            longitude = fix.getLongitude();
        }
    }

    /** Whether a provider is on and gave a position. */
    public boolean canGetLocation() {
        return located;
    }
}
