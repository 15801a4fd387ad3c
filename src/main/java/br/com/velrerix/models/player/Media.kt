/*
 * Lets either player take any playable item through three read-only strings, none of them
 * nullable.
 */
package br.com.velrerix.models.player

/**
 * Something the players can play: its display title, the stream address and the authorization
 * header value sent with the stream request (empty when none is needed).
 */
interface Media {
    val title: String
    val resource: String
    val token: String
}
