// Stand-in for com.google.android.youtube.player.YouTubeInitializationResult of the YouTube
// Android Player API, a jar that no registry serves: only the members the app calls.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/** Why a player could not be initialized, and whether the user can fix it. */
public enum YouTubeInitializationResult {
    /** The YouTube app, which plays the videos, is not on the device. */
    SERVICE_MISSING(true, "Install the YouTube app to play this video."),
    /** The player could not reach YouTube. */
    NETWORK_ERROR(false, "YouTube could not be reached.");

    private final boolean userRecoverable;
    private final String message;

    YouTubeInitializationResult(boolean userRecoverable, String message) {
        this.userRecoverable = userRecoverable;
        this.message = message;
    }

    public boolean isUserRecoverableError() {
        return userRecoverable;
    }

    /** A dialog telling the user what to do; requestCode identifies the activity it may start. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        // requestCode is ignored and the dialog only shows the message, whereas the real dialog
        // can start the fix, such as installing YouTube.
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
