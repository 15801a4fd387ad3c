/*
 * Category filter entry whose label is the category name, or an empty string when no category
 * value is set.
 */
package filter

import android.content.Context
import br.com.velrerix.domain.model.filter.FilterType
import br.com.velrerix.domain.model.dallatix.DallatixCategory

class CategoryFilter(dallatixCategory: DallatixCategory) :
    FilterItem<DallatixCategory>(FilterType.CATEGORY, dallatixCategory) {
    override fun getDisplayText(context: Context) = value?.name.orEmpty()
}
