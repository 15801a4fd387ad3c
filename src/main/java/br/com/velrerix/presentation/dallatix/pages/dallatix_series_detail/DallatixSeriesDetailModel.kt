/*
 * Wraps a DallatixSeries for display, joining category titles with ", ", or giving null without
 * categories.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_series_detail

import app.dallatix.DallatixSeries

class DallatixSeriesDetailModel(val entity: DallatixSeries) {
    val title get() = entity.title
    val description get() = entity.description
    val categories get() = entity.categories?.joinToString(", ") { it.title }
}
