/*
 * Lists the cells the repository returns as a plain, non-paged List, with no arguments or filters.
 */
package cell.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.repository.CellManagementRepository
import cell.Cell

class ListCells(private val repository: CellManagementRepository) {

    suspend fun listCells(): Result<List<Cell>> =
        repository.getCellList()
}
