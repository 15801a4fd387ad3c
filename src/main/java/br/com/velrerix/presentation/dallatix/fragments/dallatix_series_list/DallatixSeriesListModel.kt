/*
 * Wraps one DallatixSeries and its list position for a row. Each property reads the series on
 * every call, and a tap reports the series to the listener.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list

import app.dallatix.DallatixSeries

/**
 * A sermon series as a list row shows it: cover, title, the number of sermons, progress and the
 * exclusive star; a tap hands the series and its position to the listener.
 */
class DallatixSeriesListModel(
    val series: DallatixSeries,
    private val position: Int,
    private val listener: DallatixSeriesListModelListener,
) {
    val coverImage: String? get() = series.image

    val title: String? get() = series.title

    /** The row's second line: the series title under its sermon count. */
    val durationText: String? get() = series.title

    /** "12 pregações"; a single sermon (abstract series) shows no count. */
    val totalText: String?
        get() = series.totalPreaches?.takeIf { series.isAbstract != true }?.let {
            // The singular form is used only for exactly 1. A null total or an abstract series
            // gives null, so no count is shown.
            if (it == 1) "1 pregação" else "$it pregações"
        }

    val isPlayable: Boolean get() = series.hasMedia == true

    /**
     * A null percent counts as 0; only 100 or more counts as finished.
     */
    val isFinished: Boolean get() = (series.percent ?: 0.0) >= 100.0

    val isExclusiveContent: Boolean get() = series.isExclusiveContent == true

    /** Played share of the series, 0 to 100. */
    val percent: Float get() = series.percent?.toFloat() ?: 0f

    fun onItemClick() {
        // The same position is passed as both the position and the index argument.
        listener.onDallatixSeriesSelected(series, position, position)
    }
}
