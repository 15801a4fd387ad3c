/*
 * Maps each home screen slot, identified by an R.id resource id, to the fragment shown in it. The
 * companion's tabs() returns five entries in a fixed order. The highlighted series fragment comes
 * first. The other four are series list fragments that differ only in the DallatixSeriesListType
 * passed through DallatixSeriesListParams. Each call builds new fragment instances, so callers
 * never share fragments between calls.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_home

import androidx.fragment.app.Fragment
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_highlighted_list.DallatixSeriesHighlightedListFragment
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListFragment
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListParams
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListType
import br.com.velrerix.xmission.R

/**
 * Plain holder whose tabId and fragment are set once at construction and stay read-only
 * afterwards.
 */
class DallatixHomeTab(val tabId: Int, val fragment: Fragment) {
    companion object {
        /**
         * The list keeps the order the entries are declared in here, so reordering them changes
         * the order every caller sees.
         */
        fun tabs(): List<DallatixHomeTab> {
            return listOf(
                DallatixHomeTab(R.id.dallatix_home_highlighted_fragment, DallatixSeriesHighlightedListFragment()),
                DallatixHomeTab(
                    R.id.dallatix_home_recent_played_fragment,
                    DallatixSeriesListFragment.newInstance(DallatixSeriesListParams(DallatixSeriesListType.RECENT_PLAYED))
                ),
                DallatixHomeTab(
                    R.id.dallatix_home_small_group_selection_fragment,
                    DallatixSeriesListFragment.newInstance(
                        DallatixSeriesListParams(
                            DallatixSeriesListType.SMALL_GROUP_SELECTION
                        )
                    )
                ),

                DallatixHomeTab(
                    R.id.dallatix_home_more_popular_fragment,
                    DallatixSeriesListFragment.newInstance(DallatixSeriesListParams(DallatixSeriesListType.MOST_POPULAR))
                ),
                DallatixHomeTab(
                    R.id.dallatix_home_recent_added_fragment,
                    DallatixSeriesListFragment.newInstance(DallatixSeriesListParams(DallatixSeriesListType.RECENT_ADDED))
                )
            )
        }
    }
}
