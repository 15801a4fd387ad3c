/*
 * Holds a submitted choice answer: the chosen option id, or null when none is picked, and any free
 * text.
 */
package br.com.velrerix.presentation.event.model

class ChoiceItem(
    val id: Int?,
    val text: String?,
)
