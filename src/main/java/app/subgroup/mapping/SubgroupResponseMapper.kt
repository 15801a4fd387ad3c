/*
 * Converts a network SubgroupResponse into the Subgroup model, replacing a missing name, appId or
 * group with an empty string and a missing tertiary group count with 1.
 */
package app.subgroup.mapping

import app.mapper2.Mapper
import app.subgroup.model.Subgroup
import br.com.velrerix.data.network.model.subgroup.SubgroupResponse

class SubgroupResponseMapper : Mapper<SubgroupResponse, Subgroup> {
    override fun map(input: SubgroupResponse): Subgroup {
        // bonusUrl, visitorsGroup, masterChurchGroup and resourceUri are passed through unchanged.
        return Subgroup(
            id = input.id,
            name = input.name.orEmpty(),
            appId = input.appId.orEmpty(),
            group = input.group.orEmpty(),
            bonusUrl = input.bonusUrl,
            visitorsGroup = input.visitorsGroup,
            masterChurchGroup = input.masterChurchGroup,
            totalTertiaryGroups = input.totalTertiaryGroups ?: 1,
            resourceUri = input.resourceUri,
        )
    }
}
