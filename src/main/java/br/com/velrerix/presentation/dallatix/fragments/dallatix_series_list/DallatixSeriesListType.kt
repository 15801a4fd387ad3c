/*
 * Pairs each series list kind with its title string resource. Params are parceled by entry name,
 * so renaming an entry breaks restoring them. SEARCH alone gets a vertical list, and
 * SMALL_GROUP_SELECTION alone loads small groups first.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list

import androidx.annotation.StringRes
import br.com.velrerix.xmission.R

/**
 * The kinds of series list; each carries the title of its section (CATEGORY's and
 * SMALL_GROUP_SELECTION's titles take the category or small group name).
 */
enum class DallatixSeriesListType(@StringRes val titleResourceId: Int) {
    RECENT_PLAYED(R.string.dallatix_series_list_type_recent_played),
    SMALL_GROUP_SELECTION(R.string.dallatix_series_list_type_small_group_selection),
    MOST_POPULAR(R.string.dallatix_series_list_type_most_popular),
    RECENT_ADDED(R.string.dallatix_series_list_type_recent_added),
    SEARCH(R.string.dallatix_series_list_type_search),
    CATEGORY(R.string.dallatix_series_list_type_category),
}
