/*
 * Requests a page of cell materials of type NEXT for a cell, building a new LocalDateValue on
 * every call as the initial date.
 */
package cell.usecase

import app.paging.PagedList
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.repository.CellManagementRepository
import cell.CellMaterial
import util.datetime.LocalDateValue

class GetNextCellMaterials(private val repository: CellManagementRepository) {

    /**
     * materialId defaults to 0 and is forwarded as lastMaterialId.
     */
    suspend fun getNextMaterial(
        cellId: Long,
        materialId: Long = 0
    ): Result<PagedList<CellMaterial>> =
        repository.getCellMaterialList(
            cellId = cellId,
            initialDate = LocalDateValue(),
            lastMaterialId = materialId,
            materialType = CellManagementRepository.MaterialType.NEXT
        )
}
