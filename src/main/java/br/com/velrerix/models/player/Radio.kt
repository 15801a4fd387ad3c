package br.com.velrerix.models.player

/**
 * A radio the radio player can stream: its title and image for the player and notification, the
 * stream address (resource) and the access token sent with it, if any.
 */
interface Radio {
    val image: String
    val resource: String
    val title: String
    val token: String
}
