/*
 * Builds the outgoing membership request from a domain CellMembership, renaming fields to the
 * request's names and delegating the optional photo to an injected photo mapper.
 */
package cell.mapping

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.cell.CellMembershipPhotoRequest
import br.com.velrerix.data.network.model.cell.CellMembershipRequest
import cell.CellMembership
import cell.CellMembershipPhoto

internal class CellMembershipMapper(
    private val cellMembershipPhotoMapper: Mapper<CellMembershipPhoto, CellMembershipPhotoRequest>
) : Mapper<CellMembership, CellMembershipRequest> {
    override fun map(input: CellMembership): CellMembershipRequest {
        return CellMembershipRequest(
            fullName = input.name,
            birthday = input.birthday,
            email = input.email,
            cellphone = input.cellphone,
            hasWhatsAppAccount = input.hasWhatsapp,
            isMemberOfOtherGroup = input.tertiaryGroup,
            photo = input.cellMembershipPhoto?.let { cellMembershipPhotoMapper.map(it) },
        )
    }
}
