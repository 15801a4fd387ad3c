/*
 * Converts a network cell response into the domain Cell, copying its scalar fields unchanged and
 * passing each of the four member lists through one injected list mapper.
 */
package cell.mapping

import app.mapper2.Mapper
import app.mapper2.NullableListMapper
import br.com.velrerix.data.network.model.cell.CellMemberResponse
import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.domain.model.cell.CellMember
import cell.Cell

internal class CellMapper(
    private val cellMembersMapper: NullableListMapper<CellMemberResponse, CellMember>,
) : Mapper<CellResponse, Cell> {
    override fun map(input: CellResponse): Cell {
        return Cell(
            id = input.id,
            name = input.name,
            image = input.image,
            pendingReports = input.pendingReports,
            currentMeetingId = input.currentMeetingId,
            nextMeetingId = input.nextMeetingId,
            currentMaterialResourceUri = input.currentMaterialResourceUri,
            auxiliaries = cellMembersMapper.map(input.auxiliaries),
            leaders = cellMembersMapper.map(input.leaders),
            participants = cellMembersMapper.map(input.participants),
            visitors = cellMembersMapper.map(input.visitors),
        )
    }
}
