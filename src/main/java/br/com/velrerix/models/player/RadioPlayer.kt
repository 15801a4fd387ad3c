/*
 * Sets the contract for playing a list of radio streams. radioList and selectedRadioPos pick the
 * radio, prepareRadio loads it, play, pause and stop act on it, and releasePlayer frees the
 * player. Observers registered here receive each MediaPlayerStatus.
 */
package br.com.velrerix.models.player

/**
 * A player of a list of radio streams with one selected at a time: it prepares and plays the
 * selected radio, moves to the next or previous one, and tells its observers each status change.
 */
interface RadioPlayer {
    /** The radios to play, in the order next and previous walk them. */
    var radioList: List<Radio>

    /** Position of the selected radio in [radioList], kept within the list. */
    var selectedRadioPos: Int

    /**
     * Nullable, so callers must handle having no selected radio.
     */
    val selectedRadio: Radio?

    val playerStatus: MediaPlayerStatus

    /** What the player was last prepared with. */
    val preparedMedia: Media?

    /** Prepares the selected radio; it starts playing once ready. */
    fun prepareRadio()

    fun prepare(media: Media, currentPlayWhenReady: Boolean = true)

    fun play()

    fun pause()

    fun stop()

    fun nextRadio()

    fun previousRadio()

    fun hasNextRadio(): Boolean

    fun hasPreviousRadio(): Boolean

    fun releasePlayer()

    fun registerObserver(observer: MediaPlayerObserver)

    fun removeObserver(observer: MediaPlayerObserver)

    /** Tells every observer the current status. */
    fun notifyObservers()

    /** Tells every observer [status]. */
    fun notifyObservers(status: MediaPlayerStatus)
}
