// Stand-in for com.google.android.youtube.player.YouTubeBaseActivity of the YouTube Android Player
// API, a jar that no registry serves.
package com.google.android.youtube.player;

import android.app.Activity;

/** The activity that a YouTubePlayerView must live in. */
public class YouTubeBaseActivity extends Activity {
}
