/*
 * Assembles the live home from two injected mappers, one for the channel list and one for the
 * paged transmissions.
 */
package app.live.mapper

import app.mapper2.Mapper
import app.mapper2.NullableListMapper
import br.com.velrerix.data.network.model.live.LiveChannelResponse
import br.com.velrerix.data.network.model.live.LiveHomeResponse
import br.com.velrerix.data.network.model.live.LiveTransmissionResponse
import live.model.LiveChannel
import live.model.LiveHome
import live.model.LiveTransmission
import paging.PagedListMapper

/**
 * The live home: channels (none when absent) and the first page of transmissions.
 */
class LiveHomeMapper(
    private val createLiveChannelDomainMapper: NullableListMapper<LiveChannelResponse, LiveChannel>,
    private val createLiveTransmissionPagedListDomainMapper: PagedListMapper<LiveTransmissionResponse, LiveTransmission>
) : Mapper<LiveHomeResponse, LiveHome> {

    /**
     * The channel mapper's result is nullable, and orEmpty turns a null into an empty list.
     * Transmissions go to the paged mapper unchanged, so its own rules cover an absent page.
     */
    override fun map(input: LiveHomeResponse): LiveHome = LiveHome(
        channels = createLiveChannelDomainMapper.map(input.channels).orEmpty(),
        transmissions = createLiveTransmissionPagedListDomainMapper.map(input.transmissions)
    )
}
