/*
 * Converts a member search result response into the domain SearchMemberCellMembership, copying
 * each field as is except fullName, which becomes name; no defaults are applied, so values pass
 * through unchanged.
 */
package cell.mapping

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.cell.SearchMemberCellMembershipResponse
import cell.SearchMemberCellMembership

internal class SearchMemberCellMembershipMapper : Mapper<SearchMemberCellMembershipResponse, SearchMemberCellMembership> {
    override fun map(input: SearchMemberCellMembershipResponse): SearchMemberCellMembership {
        return SearchMemberCellMembership(
            name = input.fullName,
            email = input.email,
            cellphone = input.cellphone,
            photo = input.photo,
            resourceUri = input.resourceUri,
        )
    }
}
