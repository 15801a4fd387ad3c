/*
 * Names each variant of the dallatix list screen and the string resource for its title; both
 * related variants share one title.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_list

import br.com.velrerix.xmission.R

enum class DallatixListType(val titleResourceId: Int) {
    RELATED_LIST(R.string.dallatix_list_type_related_list),

    RELATED_LIST_INSIDE_SERIES(R.string.dallatix_list_type_related_list),

    PREACHES_INSIDE_SERIES(R.string.dallatix_list_type_inside_dallatix_series),

    HOME_PREACHES(R.string.dallatix_list_type_home_preaches)
}
