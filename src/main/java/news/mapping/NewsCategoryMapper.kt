/*
 * Converts a nullable list of news categories into category types built from each id and name,
 * returning an empty list when the input is null.
 */
package news.mapping

import app.mapper2.NullableListMapper
import br.com.velrerix.models.NewsCategory
import br.com.velrerix.presentation.base.components.CategoryType

class NewsCategoryMapper : NullableListMapper<NewsCategory, CategoryType> {
    override fun map(input: List<NewsCategory>?): List<CategoryType> {
        val categoryList = mutableListOf<CategoryType>()
        input?.let {
            categoryList.addAll(
                it.map {
                    CategoryType(it.id, it.name)
                }
            )
        }
        // Always a newly created list, never the input itself.
        return categoryList
    }
}
