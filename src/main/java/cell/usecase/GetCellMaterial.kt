/*
 * Loads a single cell material identified by a resource URI string, delegating unchanged to the
 * repository.
 */
package cell.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.repository.CellManagementRepository
import cell.CellMaterial

class GetCellMaterial(private val repository: CellManagementRepository) {

    suspend fun getCellMaterial(resourceUri: String): Result<CellMaterial> =
        repository.getCellMaterial(resourceUri)

}
