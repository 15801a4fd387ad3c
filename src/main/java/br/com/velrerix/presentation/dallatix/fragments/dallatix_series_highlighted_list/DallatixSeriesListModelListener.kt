/*
 * Receives row clicks with entity, position and key, and supplies the row actions.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_series_highlighted_list

import item.ItemActions
import app.dallatix.Dallatix

interface DallatixSeriesListModelListener {
    fun onDallatixItemClick(
        entity: Dallatix,
        position: Int,
        key: Int
    )

    val listActions: ItemActions
}
