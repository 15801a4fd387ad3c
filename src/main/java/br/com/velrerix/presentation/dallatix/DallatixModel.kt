/*
 * Wraps a Dallatix for a card's binding. The getters read through to the wrapped item on every
 * access, and onClick forwards the item to the listener.
 */
package br.com.velrerix.presentation.dallatix

import app.dallatix.Dallatix

/**
 * A sermon as a card shows it (the home's featured sermon): its title, author and image, and the
 * tap that hands the sermon to the listener.
 */
class DallatixModel(
    val dallatix: Dallatix,
    private val listener: DallatixListener,
) {
    val title: String? get() = dallatix.title
    val author: String? get() = dallatix.author
    val image: String? get() = dallatix.image

    fun onClick() {
        listener.onDallatixClick(dallatix)
    }
}
