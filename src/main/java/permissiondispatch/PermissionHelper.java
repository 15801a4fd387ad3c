/*
 * Static routing between PersonalDataActivity and the Android permission system, keyed by two
 * request codes. The activity calls the WithPermissionCheck methods instead of calling openCamera
 * or openGallery directly. It must also forward its onRequestPermissionsResult here, because that
 * is where a granted request finally opens the camera or gallery and a refused one reaches the
 * denied or never-ask callbacks.
 */
package permissiondispatch;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import br.com.velrerix.presentation.user.profile.PersonalDataActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * The personal-data screen's permission dispatcher (as PermissionsDispatcher generates one): the
 * camera needs CAMERA and storage write for the photo file, the gallery needs storage read. Each
 * check runs the action at once when granted, shows the screen's rationale when the system asks
 * for one, and otherwise requests the permissions; the answer comes back through
 * {@link #onRequestPermissionsResult}.
 */
public final class PermissionHelper {

    /**
     * These codes tie a system answer back to its action and must stay distinct, because
     * onRequestPermissionsResult and Request.cancel branch on them.
     */
    public static final int REQUEST_OPEN_CAMERA = 0;
    public static final int REQUEST_OPEN_GALLERY = 1;

    public static final String[] CAMERA_PERMISSIONS = new String[]{
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] GALLERY_PERMISSIONS = new String[]{
        Manifest.permission.READ_EXTERNAL_STORAGE};

    private PermissionHelper() {
    }

    public static void openCameraWithPermissionCheck(PersonalDataActivity activity) {
        // If the camera is already granted, it opens at once. After an earlier refusal without
        // "don't ask again", the rationale is shown first. On the very first request the system
        // prompt appears directly.
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.openCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
            // The rationale must call proceed or cancel on this Request; otherwise neither the
            // system prompt nor a denied callback follows.
            activity.showCameraRationale(new Request(activity, CAMERA_PERMISSIONS, REQUEST_OPEN_CAMERA));
        } else {
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, REQUEST_OPEN_CAMERA);
        }
    }

    public static void openGalleryWithPermissionCheck(PersonalDataActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, GALLERY_PERMISSIONS)) {
            activity.openGallery();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, GALLERY_PERMISSIONS)) {
            activity.showStorageRationale(new Request(activity, GALLERY_PERMISSIONS, REQUEST_OPEN_GALLERY));
        } else {
            ActivityCompat.requestPermissions(activity, GALLERY_PERMISSIONS, REQUEST_OPEN_GALLERY);
        }
    }

    /**
     * Request codes other than 0 and 1 are ignored, so the activity can forward every result it
     * receives.
     */
    public static void onRequestPermissionsResult(PersonalDataActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_OPEN_CAMERA) {
            // verifyPermissions needs every entry granted: CAMERA granted with storage write
            // refused still counts as refused.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.openCamera();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
                activity.onCameraPermissionNeverAsk();
            } else {
                activity.onCameraPermissionDenied();
            }
        } else if (requestCode == REQUEST_OPEN_GALLERY) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.openGallery();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, GALLERY_PERMISSIONS)) {
                activity.onStoragePermissionNeverAsk();
            } else {
                activity.onStoragePermissionDenied();
            }
        }
    }

    /** The rationale's answer: proceed asks for the permissions, cancel reports them denied. */
    private static final class Request implements PermissionRequest {
        /**
         * Held weakly so a rationale dialog keeping this Request does not keep a finished activity
         * alive; proceed and cancel then do nothing.
         */
        private final WeakReference<PersonalDataActivity> activityRef;
        private final String[] permissions;
        private final int requestCode;

        Request(PersonalDataActivity activity, String[] permissions, int requestCode) {
            this.activityRef = new WeakReference<>(activity);
            this.permissions = permissions;
            this.requestCode = requestCode;
        }

        @Override
        public void proceed() {
            PersonalDataActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        }

        @Override
        public void cancel() {
            PersonalDataActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Any code other than the camera's is treated as the gallery, since only these two
            // kinds of Request are built.
            if (requestCode == REQUEST_OPEN_CAMERA) {
                activity.onCameraPermissionDenied();
            } else {
                activity.onStoragePermissionDenied();
            }
        }
    }
}
