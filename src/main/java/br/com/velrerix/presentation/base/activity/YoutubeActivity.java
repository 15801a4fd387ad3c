/*
 * Plays a YouTube video whose URL arrives in an intent extra. onCreate sets the layout and close
 * button and reads the URL plus any saved position; each onResume initializes the player view, and
 * onInitializationSuccess cues the extracted video id, then seeks to the saved time and resumes
 * playback once it loads. onStop records the position and playing state and releases the player,
 * and onSaveInstanceState writes those values so a recreated screen continues where it stopped.
 * Opening and finishing both use a fade transition.
 */
package br.com.velrerix.presentation.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.velrerix.xmission.R;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

import app.util3.DimensionUtils;
import app.util3.ToastHelper;

public class YoutubeActivity extends YouTubeFailureRecoveryActivity {

    /**
     * Intent extra key for the video URL; the two keys below hold the playback state in the saved
     * bundle.
     */
    private static final String PARAM_URL_VIDEO = "PARAM_URL_VIDEO";
    private static final String SAVE_INSTANCE_TIME = "SAVE_INSTANCE_TIME";
    private static final String SAVE_INSTANCE_WAS_PLAYING = "SAVE_INSTANCE_WAS_PLAYING";

    /**
     * Null until the first initialization callback and again after release;
     * onInitializationSuccess only takes a player while this is null.
     */
    public YouTubePlayer player;

    public String videoUrl;
    /**
     * Position in milliseconds, 0 by default, so a fresh start plays from the beginning.
     */
    public int savedTime;
    public boolean wasPlayingSaved;

    public YouTubePlayerView playerView;

    public static void start(Context context, String urlVideo) {
        Intent intent = new Intent(context, YoutubeActivity.class);
        intent.putExtra(PARAM_URL_VIDEO, urlVideo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        setContentView(R.layout.activity_youtube);

        setupCloseButton();

        readIntentExtras(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Initializing here rather than in onCreate means a return from the background gets a
        // fresh player.
        initPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();

        if(player != null) {
            // Read before release, since the state cannot be queried once the player is gone.
            savedTime = player.getCurrentTimeMillis();
            wasPlayingSaved = player.isPlaying();
        }

        // The player is released here without finishing, so the next start initializes it again.
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
            }
        }
        player = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (player != null) {
            outState.putInt(SAVE_INSTANCE_TIME, player.getCurrentTimeMillis());
            outState.putBoolean(SAVE_INSTANCE_WAS_PLAYING, player.isPlaying());
        } else {
            outState.putInt(SAVE_INSTANCE_TIME, savedTime);
            outState.putBoolean(SAVE_INSTANCE_WAS_PLAYING, wasPlayingSaved);
        }

        // The values come from the live player while one exists; once onStop has released it
        // (on API 28+ this runs after onStop), the values kept there are stored.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        releasePlayer();

        super.onDestroy();
    }

    public final void readIntentExtras(Bundle bundle) {
        // The URL always comes from the intent; only the position and playing state come from the
        // bundle, and missing keys read as 0 and false.
        videoUrl = getIntent().getStringExtra(PARAM_URL_VIDEO);

        if (bundle != null) {
            savedTime = bundle.getInt(SAVE_INSTANCE_TIME);
            wasPlayingSaved = bundle.getBoolean(SAVE_INSTANCE_WAS_PLAYING);
        }
    }

    public final void setupCloseButton() {
        findViewById(R.id.youtube_img_close).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View v) {
        finish();
    }

    public final void initPlayer() {

        // The first call looks up the view; later calls initialize the same view again.
        if(playerView == null && player == null) {
            playerView = (YouTubePlayerView) getPlayerView();
            playerView.initialize("YOUR_YOUTUBE_API_KEY", this);
        } else {
            playerView.initialize("YOUR_YOUTUBE_API_KEY", this);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Landscape fills the width; portrait leaves 16 dp on each side, converted to pixels by
        // dpToPx, and the view is centered in either case.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.rightMargin = 0;
            params.leftMargin = 0;
        } else {
            params.leftMargin = params.rightMargin = DimensionUtils.dpToPx(this, 16);
        }
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        playerView.setLayoutParams(params);
    }

    public void releasePlayer() {
        if(player != null) {
            try {
                player.release();

                finish();
            } catch (Exception ignored) {
            }
        }

        player = null;
    }

    @Override
    public YouTubePlayer.Provider getPlayerView() {
        return ( YouTubePlayerView ) findViewById(R.id.youtube_view);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean b) {
        // Later callbacks are ignored while a player is held.
        if(this.player == null) {
            this.player = player;

            // A null or blank id, such as the one returned for a live link, shows a toast and
            // closes the screen.
            final String videoId = extractVideoId(videoUrl);

            if(StringUtils.isNotBlank(videoId)) {
                // Fullscreen follows the current orientation: on in landscape, off in portrait.
                this.player.setFullscreen(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

                // Cue a video through id
                this.player.cueVideo(videoId);
                this.player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                    @Override
                    public void onLoading() {

                    }

                    @Override
                    public void onLoaded(String s) {
                        // cueVideo does not autoplay, so playback resumes only when
                        // wasPlayingSaved is true; otherwise the video waits at savedTime.
                        if (YoutubeActivity.this.player != null) YoutubeActivity.this.player.seekToMillis(savedTime);
                        if (wasPlayingSaved) YoutubeActivity.this.player.play();
                    }

                    @Override
                    public void onAdStarted() {

                    }

                    @Override
                    public void onVideoStarted() {

                    }

                    @Override
                    public void onVideoEnded() {

                    }

                    @Override
                    public void onError(YouTubePlayer.ErrorReason errorReason) {

                    }
                });
            } else {
                // TODO externalizar a msg
                ToastHelper.show(this, "Não foi possível reproduzir o vídeo, tente novamente mais tarde.");

                finish();
            }
        }
    }

    /**
     * Returns null for live links and unknown formats; a youtu.be link drops any query string
     * after the id.
     */
    public final String extractVideoId(String url) {
        if (StringUtils.endsWith(url, "/live")) {
            return null;
        }

        if (StringUtils.contains(url,"youtu.be/")) {
            return StringUtils.substringBefore(StringUtils.substringAfter(url, "youtu.be/"), "?");
        }

        // Takes the characters after watch?v=, /videos/ or embed/ up to the first #, & or ?; for
        // watch?v=abc&t=5 this yields abc.
        final Pattern pattern = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
        final Matcher matcher = pattern.matcher(url);
        // Only the first match is used.
        if (matcher.find()) {
            return matcher.group();
        }

        return null;
    }

    @Override
    public void finish() {
        super.finish();

        // The fade also applies when the close button, a bad video or releasePlayer ends the
        // screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
