/*
 * Extends Media with an image and restates its three values, so a Radio can go anywhere a Media is
 * expected.
 */
package br.com.velrerix.models.player

/**
 * A radio the radio player can stream: its title and image for the player and notification, the
 * stream address (resource) and the access token sent with it, if any.
 */
interface Radio : Media {
    val image: String
    override val resource: String
    override val title: String
    override val token: String
}
