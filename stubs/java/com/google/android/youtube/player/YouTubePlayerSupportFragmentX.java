// Stand-in for com.google.android.youtube.player.YouTubePlayerSupportFragmentX, the AndroidX
// build of the YouTube Android Player API's support fragment (a patched jar that no registry
// serves). As with YouTubePlayerView, initialize succeeds at once with a CuedVideoPlayer, shown in
// the fragment's view once it has one.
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

    private CuedVideoPlayer player;

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        player = new CuedVideoPlayer();
        if (getView() instanceof FrameLayout) player.showIn((FrameLayout) getView());
        // developerKey is ignored and success is reported before initialize returns, whereas the
        // real fragment answers later and can report failure.
        listener.onInitializationSuccess(this, player, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        if (player != null) player.showIn(view);
        return view;
    }
}
