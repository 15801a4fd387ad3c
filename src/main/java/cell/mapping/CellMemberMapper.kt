/*
 * Converts a member response into the domain CellMember, copying most fields directly and
 * replacing missing optional values with defaults: membershipId becomes 0, membershipUri becomes
 * empty and acceptedJesus becomes false, so the domain model gets non-null values for those three.
 */
package cell.mapping

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.cell.CellMemberResponse
import br.com.velrerix.domain.model.cell.CellMember

internal class CellMemberMapper : Mapper<CellMemberResponse, CellMember> {
    override fun map(input: CellMemberResponse): CellMember {
        return CellMember(
            id = input.id,
            membershipId = input.membershipId ?: 0,
            name = input.name,
            cellphone = input.cellphone,
            email = input.email,
            photo = input.photo,
            hasWhatsApp = input.hasWhatsApp,
            resourceUri = input.resourceUri,
            membershipUri = input.membershipUri ?: "",
            acceptedJesus = input.acceptedJesus ?: false
        )
    }
}
