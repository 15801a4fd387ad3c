/*
 * Copies id, name, description and resourceUri from the network response into a SmallGroup by
 * position, with no conversion or defaults.
 */
package app.mapper.smallgroup

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.smallgroup.SmallGroupResponse
import br.com.velrerix.domain.model.smallgroup.SmallGroup

class SmallGroupResponseMapper : Mapper<SmallGroupResponse, SmallGroup> {
    override fun map(input: SmallGroupResponse): SmallGroup =
        SmallGroup(input.id, input.name, input.description, input.resourceUri)
}
