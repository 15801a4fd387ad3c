/*
 * Converts a DallatixCategoryResponse into a DallatixCategory by copying only its id and title.
 */
package app.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.dallatix.DallatixCategoryResponse
import br.com.velrerix.domain.model.dallatix.DallatixCategory

class DallatixCategoryMapper : Mapper<DallatixCategoryResponse, DallatixCategory> {
    override fun map(input: DallatixCategoryResponse): DallatixCategory {
        return DallatixCategory(input.id, input.title)
    }
}
