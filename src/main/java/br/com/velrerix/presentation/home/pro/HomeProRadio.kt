/*
 * Adapts a HomeRadio to the player's Radio interface, turning a null image, url or title into an
 * empty string and always giving an empty token.
 */
package br.com.velrerix.presentation.home.pro

import br.com.velrerix.models.player.Radio
import home.model.HomeRadio

class HomeProRadio(private val entity: HomeRadio) : Radio {
    override val image: String
        get() = entity.image ?: ""
    override val resource: String
        get() = entity.url ?: ""
    override val title: String
        get() = entity.title ?: ""
    override val token: String
        get() = ""
}
