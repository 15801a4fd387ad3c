/*
 * Converts one channel response into a LiveChannel. Text and flag fields get empty or false
 * defaults, the channel type is looked up by name, and the ongoing transmission goes to the
 * injected NullableMapper as it is, null included.
 */
package app.live.mapper

import app.mapper2.Mapper
import app.mapper2.NullableMapper
import br.com.velrerix.data.network.model.live.LiveChannelResponse
import br.com.velrerix.data.network.model.live.LiveTransmissionResponse
import br.com.velrerix.domain.model.live.LiveType
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import live.model.LiveChannel
import live.model.LiveTransmission

/**
 * Response to domain: the channel type by name (UNKNOWN when not known), nulls to defaults, the
 * ongoing transmission through the transmission mapper.
 */
class LiveChannelMapper(
    private val liveTransmissionResponseToRegularDomainMapper: NullableMapper<LiveTransmissionResponse, LiveTransmission>
) : Mapper<LiveChannelResponse, LiveChannel> {

    /**
     * image, streamUrl and url stay nullable. smallGroups is null when no names came; otherwise
     * each name is passed as SmallGroup's second argument, with the other three null.
     */
    override fun map(input: LiveChannelResponse): LiveChannel = LiveChannel(
        id = input.id,
        name = input.name.orEmpty(),
        type = LiveType.fromName(input.channelType),
        description = input.description.orEmpty(),
        image = input.image,
        isLive = input.isLive ?: false,
        streamUrl = input.streamUrl,
        url = input.url,
        transmission = liveTransmissionResponseToRegularDomainMapper.map(input.ongoingTransmission),
        resourceUri = input.resourceUri.orEmpty(),
        canShare = input.canShare ?: false,
        smallGroups = input.smallGroupsNames?.map { SmallGroup(null, it, null, null) }
    )
}
