/*
 * Decides what JobsActivity searches for based on whether location permission is granted.
 * requestLocationPermission checks fine and coarse location and, if they are granted, starts a
 * location-based search. Otherwise it either shows a rationale through PermissionCallback or asks
 * the system directly, always with request code 3. The activity is expected to pass the system's
 * answer to onRequestPermissionsResult, which matches that code and picks one of three searches.
 */
package app.advertise;

import android.Manifest;

import br.com.velrerix.presentation.business.JobsActivity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

public final class LocationPermissionHelper {
    public static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Returns the shared array itself, so any caller that writes into it changes what every later
     * request asks for.
     */
    public static String[] getLocationPermissions() {
        return LOCATION_PERMISSIONS;
    }

    public static void onRequestPermissionsResult(JobsActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // Must match the code passed to ActivityCompat.requestPermissions here and in
            // PermissionCallback.proceed; any other code is ignored.
            case 3: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.searchOnLocationChange();
                } else {
                    // After a denial, a false rationale answer means the user asked not to be
                    // asked again, which leads to the filter search; otherwise the distance search
                    // runs.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LocationPermissionHelper.LOCATION_PERMISSIONS)) {
                        activity.searchOnFilterChange();
                    } else {
                        activity.searchOnDistanceChange();
                    }
                }
                break;
            }
        }
    }

    public static void requestLocationPermission(JobsActivity activity) {
        String[] permissions = LOCATION_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.searchOnLocationChange();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                activity.showLocationRationale(new PermissionCallback(activity));
            } else {
                ActivityCompat.requestPermissions(activity, permissions, 3);
            }
        }
    }

    /**
     * Holds the activity weakly so a pending rationale does not keep it alive. Both actions do
     * nothing once the activity has been collected.
     */
    public static final class PermissionCallback implements PermissionRequest {
        public final WeakReference<JobsActivity> activityRef;

        public PermissionCallback(JobsActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            JobsActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, LocationPermissionHelper.getLocationPermissions(), 3);
        }

        @Override
        public void cancel() {
            JobsActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Declining the rationale falls back to the same distance search as a denial that can
            // still be asked again.
            activity.searchOnDistanceChange();
        }
    }
}
