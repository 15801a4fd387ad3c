/*
 * Converts a meeting response into the domain CellMeeting, wrapping the date in LocalDateValue,
 * building Money from the contribution and currency, and delegating the material file and member
 * lists to two injected mappers. Four optional text fields that arrive null (formattedLocation,
 * cancelReasonDisplay, cancelReasonText and cell) become empty strings, while observation passes
 * through as received.
 */
package cell.mapping

import app.mapper2.ListMapper
import app.mapper2.Mapper
import br.com.velrerix.data.network.model.cell.CellMeetingMaterialFileResponse
import br.com.velrerix.data.network.model.cell.CellMeetingResponse
import br.com.velrerix.data.network.model.cell.CellMemberResponse
import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.domain.model.currency.Money
import cell.CellMaterialFile
import cell.CellMeeting
import util.datetime.LocalDateValue

internal class CellMeetingMapper(
    private val cellMaterialFileMapper: Mapper<CellMeetingMaterialFileResponse, CellMaterialFile>,
    private val cellMembersResponseToCellMemberMapper: ListMapper<CellMemberResponse, CellMember>,
) : Mapper<CellMeetingResponse, CellMeeting> {
    override fun map(input: CellMeetingResponse): CellMeeting {
        return CellMeeting(
            id = input.id,
            date = LocalDateValue(input.date),
            observation = input.observation,
            contribution = input.contribution?.let { Money(it.toBigDecimal(), Money.parseCurrency(input.currency)) },
            isReported = input.isReported,
            isCanceled = input.canceled,
            resourceUri = input.resourceUri,
            formattedLocation = input.formattedLocation ?: "",
            material = input.material?.let { cellMaterialFileMapper.map(it) },
            participants = cellMembersResponseToCellMemberMapper.map(input.participants),
            visitors = cellMembersResponseToCellMemberMapper.map(input.visitors),
            cancelReasonDisplay = input.cancelReasonDisplay ?: "",
            cancelReasonText = input.cancelReasonText ?: "",
            cellUri = input.cell ?: "",
        )
    }
}
