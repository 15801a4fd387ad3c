/*
 * Fetches one cell by its Int id by delegating directly to the cell management repository.
 */
package cell.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.repository.CellManagementRepository
import cell.Cell

class GetCell(private val repository: CellManagementRepository) {

    suspend fun getCell(id: Int): Result<Cell> =
        repository.getCell(id)
}
