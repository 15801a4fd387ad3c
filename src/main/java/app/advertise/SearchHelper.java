/*
 * Decides how a search starts from the state of the fine and coarse location permissions, then
 * tells the screen which Host method to run. searchWithPermissionCheck runs when the user
 * searches. It either searches at once, shows the screen's rationale dialog or asks the system.
 * The system's answer must be passed back through onRequestPermissionsResult. Both paths share
 * REQUEST_LOCATION_SEARCH, and the dialog's callback reaches the screen only through a weak
 * reference.
 */
package app.advertise;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import androidx.fragment.app.FragmentActivity;

import permission.PermissionCallback;
import permissions.dispatcher.PermissionUtils;

/**
 * Runs the business guide's search behind the location permission: with the permission the
 * search uses the device's position; when it is refused (now or for good) the search still runs,
 * with the position last read.
 */
public final class SearchHelper {

    /** Request code of the location permission asked before a search. */
    public static final int REQUEST_LOCATION_SEARCH = 4;

    /**
     * Both permissions are checked and requested together; PermissionUtils counts the set as held
     * only when every entry is granted.
     */
    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Only static calls are made, so the class is never instantiated.
     */
    private SearchHelper() {
    }

    /** The screen that searches: what it does once the permission question is answered. */
    public interface Host {
        /** Searches with the device's position. */
        void onLocationPermissionGranted();

        /** Explains why the position is wanted; the callback asks again or gives up. */
        void showLocationPermissionDialog(PermissionCallback callback);

        /** Searches without a new position after a refusal that may be asked again. */
        void onGpsRetry();

        /** Searches without a new position after a refusal for good. */
        void onGpsEnabled();
    }

    /**
     * The order matters: a permission already held searches at once, and a prior refusal shows the
     * explanation first. Otherwise, as on a first search, the system dialog is shown straight
     * away.
     */
    public static <A extends FragmentActivity & Host> void searchWithPermissionCheck(A activity) {
        if (PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.onLocationPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
            activity.showLocationPermissionDialog(new SearchPermissionCallback<>(activity));
        } else {
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_LOCATION_SEARCH);
        }
    }

    public static <A extends FragmentActivity & Host> void onRequestPermissionsResult(A activity, int requestCode, int[] grantResults) {
        // Other request codes belong to other requests of the same screen, so they are ignored
        // here.
        if (requestCode != REQUEST_LOCATION_SEARCH) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.onLocationPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
            activity.onGpsRetry();
        } else {
            activity.onGpsEnabled();
        }
    }

    /** The rationale dialog's answer; held weakly so a pending dialog does not keep the screen. */
    private static final class SearchPermissionCallback<A extends FragmentActivity & Host> implements PermissionCallback {
        private final WeakReference<A> activityRef;

        SearchPermissionCallback(A activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void requestPermission() {
            A activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_LOCATION_SEARCH);
            }
        }

        @Override
        public void cancel() {
            A activity = activityRef.get();
            if (activity != null) {
                activity.onGpsRetry();
            }
        }
    }
}
