package br.com.velrerix.presentation.dallatix.pages.filter

import android.content.Context
import br.com.velrerix.domain.model.dallatix.DallatixCategory
import filter.CategoryFilter

class DallatixCategoryFilterModel(
    dallatixCategory: DallatixCategory,
    selected: Boolean,
) : DallatixSeriesFilterModel(CategoryFilter(dallatixCategory), selected) {
    /**
     * Null when the entity value is not a DallatixCategory, in which case the title is an empty
     * string.
     */
    val category = entity.value as? DallatixCategory

    override fun getTitle(context: Context): String {
        return category?.name ?: ""
    }
}
