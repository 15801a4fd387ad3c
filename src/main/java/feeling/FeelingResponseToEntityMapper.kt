/*
 * Rebuilds a Feeling from the server's reply, the reverse of FeelingRequestMapper: feeling_group
 * becomes type, and the testimony and prayer request are built only when the reply has them.
 */
package feeling

import app.mapper2.Mapper
import app.model.link.LinkItem
import br.com.velrerix.data.network.model.feeling.FeelingResponse

/**
 * The server's answer to a feeling; a reply without feeling_type keeps an empty type.
 */
class FeelingResponseToEntityMapper : Mapper<FeelingResponse, Feeling> {
    override fun map(input: FeelingResponse): Feeling = Feeling(
        id = input.id,
        feelingType = input.feelingType.orEmpty(),
        type = input.feelingGroup,
        description = input.description,
        testimony = input.testimony?.let { Testimony(it.id, it.description, it.hasWhatsapp) },
        linkItem = input.prayerRequest?.let { LinkItem(it.description, it.type, it.enabled) }
    )
}
