/*
 * Converts a tertiary group search response into the TertiaryGroup2 model, copying each field
 * directly except the address.
 */
package group

import app.mapper2.Mapper
import search2.TertiaryGroup2
import br.com.velrerix.data.network.model.tertiarygroup.TertiaryGroupSearchResponse

class TertiaryGroupMapper : Mapper<TertiaryGroupSearchResponse, TertiaryGroup2> {
    override fun map(input: TertiaryGroupSearchResponse) = with(input) {
        TertiaryGroup2(
            id = id,
            name = name,
            address = address ?: "",
            isActive = isActive,
            resourceURI = resourceURI
        )
    }
}
