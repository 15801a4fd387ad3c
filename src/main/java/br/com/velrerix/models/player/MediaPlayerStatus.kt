/*
 * Lists the values players pass to onStatusChange; reordering them changes their ordinal values.
 */
package br.com.velrerix.models.player

/**
 * The states a media player reports to its observers.
 */
enum class MediaPlayerStatus {
    FREE,
    LOADING,
    PREPARED,
    FAIL_PREPARED,
    PLAYING,
    PAUSED,
    STOPPED,
    ENDED,
    CHANGED_RADIO,
}
