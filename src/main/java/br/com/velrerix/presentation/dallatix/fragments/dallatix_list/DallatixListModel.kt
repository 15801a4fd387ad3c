/*
 * Wraps one Dallatix for a list row. Every property reads the wrapped object on each call, so
 * nothing is cached, and a tap hands that same object to the DallatixListener.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_list

import app.dallatix.Dallatix
import br.com.velrerix.presentation.dallatix.DallatixListener

/**
 * A sermon as a list row shows it: title, publication date, picture, progress and the exclusive
 * star. A sermon with media shows the play icon over its picture until it has been heard to the end.
 */
class DallatixListModel(
    val dallatix: Dallatix,
    private val listener: DallatixListener,
) {
    val title: String? get() = dallatix.title

    val imageUrl: String? get() = dallatix.image

    val thumbnail: String? get() = dallatix.image

    val isPlayable: Boolean get() = dallatix.hasMedia == true

    /** The play goal of the row: a sermon with media to play. */
    @get:JvmName("getIsGoal")
    val isGoal: Boolean get() = isPlayable

    /**
     * A missing percent counts as 0, so only a value of 100 or more marks the item finished.
     */
    val isFinished: Boolean get() = (dallatix.percent ?: 0.0) >= 100.0

    /** A finished sermon keeps its picture in place of the play icon. */
    val isThumbnailPinned: Boolean get() = isFinished

    val isExclusiveContent: Boolean get() = dallatix.isExclusiveContent == true

    /** "45%" once some of it was played, null before. */
    val percentage: String?
        get() = dallatix.percent?.takeIf { it > 0.0 }?.let { "${it.toInt().coerceAtMost(100)}%" }

    /** The publication day as dd/MM/yyyy, from the server's yyyy-MM-dd... timestamp. */
    val date: String?
        get() {
            // Keeps the first ten characters and splits them on "-". A value shorter than ten
            // characters, or one that doesn't give three dash-separated parts, yields null.
            val day = dallatix.publishedAt?.takeIf { it.length >= 10 }?.substring(0, 10)?.split("-")
            return if (day != null && day.size == 3) "${day[2]}/${day[1]}/${day[0]}" else null
        }

    fun onItemClick() {
        listener.onDallatixClick(dallatix)
    }
}
