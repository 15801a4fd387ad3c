/*
 * Copies the name, file and content type of a domain membership photo into the photo request that
 * CellMembershipMapper embeds in its membership request.
 */
package cell.mapping

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.cell.CellMembershipPhotoRequest
import cell.CellMembershipPhoto

internal class CellMembershipPhotoMapper : Mapper<CellMembershipPhoto, CellMembershipPhotoRequest> {
    override fun map(input: CellMembershipPhoto): CellMembershipPhotoRequest {
        return CellMembershipPhotoRequest(
            name = input.name,
            file = input.file,
            contentType = input.contentType
        )
    }
}
