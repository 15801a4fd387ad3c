// Stand-in for com.google.android.youtube.player.YouTubePlayerSupportFragmentX, the AndroidX
// build of the YouTube Android Player API's support fragment (a patched jar that no registry
// serves). As with YouTubePlayerView, this build has no YouTube service, so initialize reports
// SERVICE_MISSING to its listener, as the real fragment does on a device without the YouTube app.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/** A fragment that hosts a YouTube player. */
public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {

    public static YouTubePlayerSupportFragmentX newInstance() {
        return new YouTubePlayerSupportFragmentX();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
