/*
 * Wraps one Dallatix entry and its list position as a row's data-binding model. It derives display
 * values with null fallbacks and routes clicks and actions to the list listener.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_series_highlighted_list

import item.ItemActions
import item.ItemModel
import kotlin.random.Random
import app.dallatix.Dallatix

class DallatixSeriesHighlightedModel(
    private val entity: Dallatix,
    private val position: Int,
    private val dallatixSeriesListModelListener: DallatixSeriesListModelListener
) : ItemModel {
    /**
     * Drawn once per model, and ViewHolder.bind builds a new model on each bind, so each bind
     * gives a new key for clicks.
     */
    private val randomKey = Random.nextInt()

    override val actions: ItemActions
        get() = dallatixSeriesListModelListener.listActions

    /**
     * A null percent counts as 0, so only a positive percent shows progress.
     */
    val hasProgress: Boolean
        get() = (entity.percent ?: 0.toDouble()) > 0.0

    val isFinished: Boolean
        get() = entity.hasMedia == true

    val subtitle: String?
        get() = entity.title

    val hasImageUrl: Boolean
        get() = !entity.image.isNullOrEmpty()

    val imageUrl: String?
        get() = entity.image

    override val isExclusive: Boolean?
        get() = entity.isExclusiveContent

    /**
     * Null when categories is null, otherwise the titles joined with comma and space.
     */
    val categoriesText get() = entity.categories?.joinToString(", ") {
        it.title
    }

    val progressPercent: Float
        get() = entity.percent?.toFloat() ?: 0f

    fun onItemClick() {
        dallatixSeriesListModelListener.onDallatixItemClick(entity, position, randomKey)
    }
}
