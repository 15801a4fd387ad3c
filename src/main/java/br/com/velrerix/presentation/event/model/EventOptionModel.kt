/*
 * Exposes an EventAttraction's fields under other names: photo as type, description as label, name
 * as key, title as value and url as subtitle.
 */
package br.com.velrerix.presentation.event.model

import event.model.EventAttraction

class EventOptionModel(val source: EventAttraction) {

    val type: String?
        get() = source.photo

    val label: String?
        get() = source.description

    val key: String
        get() = source.name

    val value: String?
        get() = source.title

    val subtitle: String?
        get() = source.url
}
