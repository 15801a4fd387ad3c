/*
 * Sets the contract of the music player. Prepare loads one Media; play, pause, seekTo and stop act
 * on that prepared media; and releasePlayer frees the player. Registered observers hear each
 * MediaPlayerStatus through notifyObservers, and getPreparedMedia tells which media is loaded.
 */
package br.com.velrerix.models.player;

/**
 * The sermon (music) player behind MediaPlayerServiceImpl: prepares one {@link Media} at a time,
 * plays, pauses, seeks and stops it, and tells its observers each status change. Progress and
 * duration are in milliseconds.
 */
public interface IMusicPlayer {
    int getDuration();

    MediaPlayerStatus getPlayerStatus();

    Media getPreparedMedia();

    int getProgress();

    void notifyObservers(MediaPlayerStatus status);

    /** Tells the observers the current status again. */
    void notifyObservers();

    void pause();

    void play();

    /** Loads the media's stream; with {@code currentPlayWhenReady} it starts once ready. */
    void prepare(Media media, boolean currentPlayWhenReady);

    void registerObserver(MediaPlayerObserver observer);

    void releasePlayer();

    void removeObserver(MediaPlayerObserver observer);

    /**
     * Milliseconds, the same unit as getProgress and getDuration.
     */
    void seekTo(int seekTimeMS);

    void stop();
}
