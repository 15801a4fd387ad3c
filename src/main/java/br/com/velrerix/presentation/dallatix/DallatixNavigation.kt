/*
 * Starts the Dallatix and series detail screens by class-name string, putting in the id extra each
 * screen reads. It always starts them for a result, so the calling list can react when they
 * finish. openSeries chooses the screen from the DallatixTarget of the series.
 */
package br.com.velrerix.presentation.dallatix

import android.app.Activity
import android.content.Intent
import app.dallatix.DallatixSeries

/**
 * Opens the sermon and series detail screens from the sermon lists, for a result (both answer the
 * played percent). The screens are named by class name and read the same extras as their own
 * `start` functions.
 */
object DallatixNavigation {
    /**
     * The calling activity matches these codes in onActivityResult; they must differ from any
     * other request codes that activity uses.
     */
    const val REQUEST_DALLATIX_DETAIL = 556
    const val REQUEST_SERIES_DETAIL = 557

    /**
     * The class names and extra keys are plain strings and must match the target screens exactly.
     * A wrong class name fails only when the activity is started, with ActivityNotFoundException.
     */
    private const val DETAIL_ACTIVITY = "br.com.velrerix.presentation.dallatix.pages.dallatix_detail.DallatixDetailActivity"
    private const val DETAIL_ID = "br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_id"
    private const val SERIES_ACTIVITY = "br.com.velrerix.presentation.dallatix.pages.dallatix_series_detail.DallatixSeriesDetailActivity"
    private const val SERIES_ID = "br.com.velrerix.presentation.dallatix.pages.dallatix_series_detail.dallatix_series_id"

    fun openDallatix(activity: Activity, dallatixId: Int) {
        val intent = Intent().setClassName(activity, DETAIL_ACTIVITY).putExtra(DETAIL_ID, dallatixId)
        activity.startActivityForResult(intent, REQUEST_DALLATIX_DETAIL)
    }

    /** An abstract series (a single sermon) opens its first sermon; any other opens the series. */
    fun openSeries(activity: Activity, series: DallatixSeries) {
        // A target with a null id opens nothing.
        when (val target = series.toDallatix()) {
            is DallatixSeries.DallatixTarget.ByFirstDallatix -> target.id?.let { openDallatix(activity, it) }
            is DallatixSeries.DallatixTarget.ById -> target.id?.let {
                val intent = Intent().setClassName(activity, SERIES_ACTIVITY).putExtra(SERIES_ID, it)
                activity.startActivityForResult(intent, REQUEST_SERIES_DETAIL)
            }
        }
    }
}
