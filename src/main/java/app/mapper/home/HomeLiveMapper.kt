/*
 * Turns a live response into a HomeLive: a null name or url becomes an empty string, and a null or
 * blank type becomes LiveType.UNKNOWN without being passed to LiveType.fromName.
 */
package app.mapper.home

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.home.HomeLiveResponse
import br.com.velrerix.domain.model.live.LiveType
import home.model.HomeLive

class HomeLiveMapper : Mapper<HomeLiveResponse, HomeLive> {

    override fun map(input: HomeLiveResponse): HomeLive {
        return HomeLive(
            name = input.name.orEmpty(),
            url = input.url.orEmpty(),
            type = input.type
                ?.takeIf { it.isNotBlank() }
                ?.let { LiveType.fromName(it) }
                ?: LiveType.UNKNOWN
        )
    }
}
