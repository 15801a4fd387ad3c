// Stand-in for com.google.android.youtube.player.YouTubePlayerView of the YouTube Android Player
// API, a jar that no registry serves. The real view plays through the YouTube app's service, which
// this build lacks: initialization succeeds at once with a CuedVideoPlayer shown in this view.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A view that hosts a YouTube player. */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private CuedVideoPlayer player;

    /** Initializing again hands over the same player until it is released. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (player == null || player.released) {
            player = new CuedVideoPlayer();
            player.showIn(this);
        }
        // developerKey is ignored and success comes before initialize returns; the real view first
        // connects to the YouTube service and can fail.
        listener.onInitializationSuccess(this, player, false);
    }
}
