/*
 * Gives YouTube player screens one failure path. The subclass initializes its player with this
 * activity as listener, and onInitializationFailure then shows either the library's recovery
 * dialog or a long toast. Being abstract, it leaves onInitializationSuccess and getPlayerView to
 * subclasses.
 */
package br.com.velrerix.presentation.base.activity;

import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import br.com.velrerix.xmission.R;

/**
 * An activity with a YouTube player that handles a failed start: an error the user can fix (e.g.
 * the YouTube app missing) gets the player's own dialog, any other a message. Subclasses give the
 * player's view and act on success.
 */
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {

    /**
     * Request code the error dialog starts its fix with; a subclass can match it in
     * onActivityResult to try initializing again.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            Toast.makeText(this, R.string.youtube_player_error, Toast.LENGTH_LONG).show();
        }
    }

    /** The view the player plays in. */
    public abstract YouTubePlayer.Provider getPlayerView();
}
