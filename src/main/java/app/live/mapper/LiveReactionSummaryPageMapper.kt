/*
 * Combines two injected mappers into one page: a list mapper for the totals and a nullable mapper
 * for the transmission.
 */
package app.live.mapper

import app.mapper2.ListMapper
import app.mapper2.Mapper
import app.mapper2.NullableMapper
import br.com.velrerix.data.network.model.live.LiveReactionSummaryPageResponse
import br.com.velrerix.data.network.model.live.LiveReactionSummaryResponse
import br.com.velrerix.data.network.model.live.LiveTransmissionResponse
import live.model.LiveReactionSummary
import live.model.LiveReactionSummaryPage
import live.model.LiveTransmission

/** The reaction totals and, when the server moved on to it, the new transmission. */
class LiveReactionSummaryPageMapper(
    private val summaryReactionMapper: ListMapper<LiveReactionSummaryResponse, LiveReactionSummary>,
    private val liveTransmissionResponseToRegularDomainMapper: NullableMapper<LiveTransmissionResponse, LiveTransmission>
) : Mapper<LiveReactionSummaryPageResponse, LiveReactionSummaryPage> {

    /**
     * A null objects list becomes empty before mapping, so the list mapper never receives null. A
     * null newTransmission is handed to the nullable mapper as it is.
     */
    override fun map(input: LiveReactionSummaryPageResponse): LiveReactionSummaryPage = LiveReactionSummaryPage(
        objects = summaryReactionMapper.map(input.objects.orEmpty()),
        newTransmission = liveTransmissionResponseToRegularDomainMapper.map(input.newTransmission)
    )
}
