/*
 * Obtains a cell member by calling the repository's postMeetingMembership with the cell id,
 * membership id and name, in that order, and returning its Result.
 */
package cell.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.domain.repository.CellManagementRepository

class GetCellMember(private val repository: CellManagementRepository) {

    suspend fun getCellMember(cellId: String, membershipId: String, name: String): Result<CellMember> =
        repository.postMeetingMembership(cellId, membershipId, name)
}
