/*
 * Converts a domain LiveChannel into a LiveChannelUI. It renames fields, translates the live type
 * into a ChannelType and hands the transmission to the injected nullable mapper.
 */
package app.live.mapper2

import app.mapper2.Mapper
import app.mapper2.NullableMapper
import br.com.velrerix.domain.model.live.LiveType
import br.com.velrerix.presentation.live.ChannelType
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.presentation.live.home.LiveTransmissionUI
import live.model.LiveChannel
import live.model.LiveTransmission

class LiveChannelMapper(private val transmissionUIMapper: NullableMapper<LiveTransmission, LiveTransmissionUI>) :
    Mapper<LiveChannel, LiveChannelUI> {
    override fun map(input: LiveChannel): LiveChannelUI =
        with(input) {
            // The url falls back to streamUrl only when url is null or empty, but isLive needs url
            // to be non-blank. So a url of "  " is kept yet never counts as live, and a channel
            // with only streamUrl is never live.
            LiveChannelUI(
                id = id,
                title = name,
                description = description,
                type = when (type) {
                    // MULTIPLIER is the only renamed type. This when has no else, so any new
                    // LiveType value needs a branch here.
                    LiveType.MULTIPLIER -> ChannelType.STEAMING
                    LiveType.YOUTUBE -> ChannelType.YOUTUBE
                    LiveType.UNKNOWN -> ChannelType.UNKNOWN
                },
                shareUrl = streamUrl,
                url = if (url.isNullOrEmpty()) streamUrl else url,
                image = image,
                isLive = isLive && !url.isNullOrBlank(),
                transmission = transmissionUIMapper.map(transmission),
                shareEnabled = canShare,
                smallGroups = smallGroups
            )
        }
}
