/*
 * Copies name and total across in that order, with no defaults, so whatever the response holds
 * reaches the domain object unchanged.
 */
package app.live.mapper

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.live.LiveReactionSummaryResponse
import live.model.LiveReactionSummary

/** One reaction's total, by name. */
class LiveReactionSummaryResponseMapper : Mapper<LiveReactionSummaryResponse, LiveReactionSummary> {
    override fun map(input: LiveReactionSummaryResponse): LiveReactionSummary =
        LiveReactionSummary(input.name, input.total)
}
