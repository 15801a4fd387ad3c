/*
 * Adapts an EventCategory into a CATEGORY filter state that carries the given enabled flag. The
 * category title serves as both its name and its label.
 */
package br.com.velrerix.presentation.event.model

import android.content.Context
import br.com.velrerix.presentation.event.pages.filter.EventFilterType
import event.model.EventCategory

class CategoryFilterModel(private val entity: EventCategory, enabled: Boolean) : EventFilterState(EventFilterType.CATEGORY, enabled) {
    val categoryId get(): Int = entity.id
    val slug get(): String = entity.image
    val name get(): String = entity.title

    /**
     * The context is not used, because the label comes straight from the entity title.
     */
    override fun getLabel(context: Context): String {
        return entity.title
    }
}
