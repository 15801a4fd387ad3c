/*
 * Callback contract for series rows: a coroutine scope plus a selection callback given the series,
 * position and index.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list

import kotlinx.coroutines.CoroutineScope
import app.dallatix.DallatixSeries

interface DallatixSeriesListModelListener
{
    val scope: CoroutineScope

    fun onDallatixSeriesSelected(dallatixSeries: DallatixSeries, position: Int, index: Int)
}
