// Stand-in for the player that the YouTube Android Player API hands to an OnInitializedListener, a
// jar that no registry serves. The real player streams through the YouTube app's service, which
// this build lacks: this one cues the given video (its host view shows the video's id where the
// real player shows its title), tells its listeners of loading, playing, pausing and seeking, and
// keeps the position it is sent to; the length of a video it cannot fetch is unknown (0).
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

final class CuedVideoPlayer implements YouTubePlayer {

    private final Handler main = new Handler(Looper.getMainLooper());
    private TextView title;
    private PlayerStateChangeListener stateListener;
    private PlaybackEventListener playbackListener;
    private OnFullscreenListener fullscreenListener;
    private String videoId;
    /**
     * Changes only through seekToMillis and cueVideo: playback never advances it here, unlike the
     * real player's position.
     */
    private int positionMillis;
    private boolean playing;
    private boolean fullscreen;
    private int fullscreenControlFlags;
    boolean released;

    /** Shows the cued video in [host], the player's view. */
    void showIn(FrameLayout host) {
        title = new TextView(host.getContext());
        title.setText(videoId);
        host.addView(title);
    }

    @Override
    public void cueVideo(String videoId) {
        this.videoId = videoId;
        positionMillis = 0;
        playing = false;
        if (title != null) title.setText(videoId);
        main.post(() -> {
            if (stateListener != null && videoId.equals(this.videoId)) {
                stateListener.onLoading();
                stateListener.onLoaded(videoId);
            }
        });
    }

    @Override
    public void play() {
        if (videoId == null) return;
        playing = true;
        if (playbackListener != null) playbackListener.onPlaying();
        if (stateListener != null) stateListener.onVideoStarted();
    }

    @Override
    public void pause() {
        playing = false;
        if (playbackListener != null) playbackListener.onPaused();
    }

    @Override
    public void seekToMillis(int millis) {
        positionMillis = millis;
        if (playbackListener != null) playbackListener.onSeekTo(millis);
    }

    @Override
    public int getCurrentTimeMillis() {
        return positionMillis;
    }

    @Override
    public int getDurationMillis() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void release() {
        released = true;
        playing = false;
        videoId = null;
        if (title != null && title.getParent() instanceof FrameLayout) ((FrameLayout) title.getParent()).removeView(title);
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        boolean changed = this.fullscreen != fullscreen;
        this.fullscreen = fullscreen;
        if (changed && fullscreenListener != null) fullscreenListener.onFullscreen(fullscreen);
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        stateListener = listener;
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
        playbackListener = listener;
    }

    /** A chromeless player shows no title. */
    @Override
    public void setPlayerStyle(PlayerStyle style) {
        if (title != null) title.setVisibility(style == PlayerStyle.CHROMELESS ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setFullscreenControlFlags(int flags) {
        // The flags are only stored and nothing here reads them, so this player never takes on
        // fullscreen handling as the real one does.
        fullscreenControlFlags = flags;
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        fullscreenListener = listener;
    }
}
