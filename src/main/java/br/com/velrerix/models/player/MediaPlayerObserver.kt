/*
 * Register an implementation with a player's registerObserver to receive each status in
 * onStatusChange.
 */
package br.com.velrerix.models.player

/**
 * Told by a player (radio or music) each time its status changes, or when it re-announces the
 * current one.
 */
interface MediaPlayerObserver {
    fun onStatusChange(status: MediaPlayerStatus)
}
