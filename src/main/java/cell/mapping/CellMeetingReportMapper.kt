/*
 * Builds the outgoing report request from a domain CellMeetingReported, copying the presence list,
 * accepted list and observation, and splitting the Money contribution into a Double amount and the
 * currency's name.
 */
package cell.mapping

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.cell.CellMeetingReportedRequest
import cell.CellMeetingReported

internal class CellMeetingReportMapper : Mapper<CellMeetingReported, CellMeetingReportedRequest> {
    override fun map(input: CellMeetingReported): CellMeetingReportedRequest {
        return CellMeetingReportedRequest(
            isReported = input.isReported,
            presenceList = input.presenceList,
            acceptedJesusList = input.acceptedJesusList,
            observation = input.observation,
            contribution = input.contribution.amount.toDouble(),
            currency = input.contribution.currency.name
        )
    }
}
