/*
 * Deletes a cell membership by id, passing the call straight to the repository and returning its
 * Result as is.
 */
package cell.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.repository.CellManagementRepository

class DeleteCellMembership(private val cellManagementRepository: CellManagementRepository) {

    suspend fun deleteCellMembership(cellMembershipId: Int): Result<Unit> =
        cellManagementRepository.deleteCellMembership(cellMembershipId)
}
