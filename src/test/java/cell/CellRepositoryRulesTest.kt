/*
 * Checks the requests CellManagementRepositoryImpl builds through the real use cases without
 * needing any answer. Both data sources record the call's name and arguments in calls and then
 * throw, so each use case ends on its error path while the recorded arguments show what would have
 * been sent. Only CellMeetingReportMapper is real; every other mapper throws if used. Each test
 * expects exactly one recorded call.
 */
package cell

import app.mapper2.ListMapper
import app.mapper2.Mapper
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.data_sources.cell.CellMeetingDataSource
import br.com.velrerix.data.data_sources.cell.CellRemoteDataSource
import br.com.velrerix.data.network.model.cell.CellMaterialResponse
import br.com.velrerix.data.network.model.cell.CellMeetingReportedRequest
import br.com.velrerix.data.network.model.cell.CellMeetingResponse
import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.data.network.model.cell.SearchMemberCellMembershipResponse
import br.com.velrerix.data.repository.CellManagementRepositoryImpl
import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.domain.model.currency.Money
import cell.mapping.CellMeetingReportMapper
import cell.usecase.GetNextCellMaterials
import cell.usecase.GetPreviousCellMaterials
import cell.usecase.ListCellMemberProfiles
import cell.usecase.ReportCellMeeting
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import paging.PagedListMapper
import java.time.LocalDate

class CellRepositoryRulesTest {

    /**
     * A plain list is enough because runBlocking keeps each test's calls in order on one thread.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    private val remote: CellRemoteDataSource = fake { name, args ->
        calls += name to args
        // Recording before throwing keeps the request even though the call fails.
        throw IllegalStateException("offline")
    }
    private val meetings: CellMeetingDataSource = fake { name, args ->
        calls += name to args
        throw IllegalStateException("offline")
    }

    private val repository = CellManagementRepositoryImpl(
        remote, meetings,
        fake<Mapper<CellResponse, Cell>> { _, _ -> error("unused") },
        fake<ListMapper<CellResponse, Cell>> { _, _ -> error("unused") },
        fake { _, _ -> error("unused") },
        fake<PagedListMapper<CellMeetingResponse, CellMeeting>> { _, _ -> error("unused") },
        fake { _, _ -> error("unused") },
        fake<PagedListMapper<CellMaterialResponse, CellMaterial>> { _, _ -> error("unused") },
        fake { _, _ -> error("unused") },
        CellMeetingReportMapper(),
        fake { _, _ -> error("unused") },
        fake<PagedListMapper<SearchMemberCellMembershipResponse, SearchMemberCellMembership>> { _, _ -> error("unused") },
    )

    /**
     * Member n gets the membership path "/membership/n/", which is what the report sends for it.
     */
    private fun member(n: Int) =
        CellMember(n.toLong(), n.toLong(), "m$n", null, null, null, false, "/person/$n/", "/membership/$n/", false)

    @Test
    fun reportSendsTheTickedMembersInTheirOwnLists() = runBlocking {
        val result = ReportCellMeeting(repository).reportMeeting(
            meetingId = 5,
            presenceMembers = listOf(member(1), member(2)),
            acceptedJesusMembers = listOf(member(2)),
            observation = "orar",
            contribution = Money(12.5, Money.parseCurrency("BRL")),
        )
        // The data source threw, and the use case hands that back as Result.Error rather than
        // rethrowing.
        assertTrue(result is Result.Error)
        val (name, args) = calls.single()
        assertEquals("reportCellMeeting", name)
        assertEquals(5, args[0])
        val request = args[1] as CellMeetingReportedRequest
        // Members 1 and 2 are sent by membership path, in the order they were ticked. Member 2 is
        // also in the accepted list, so one member can appear in both.
        assertEquals(listOf("/membership/1/", "/membership/2/"), request.presenceList)
        assertEquals(listOf("/membership/2/"), request.acceptedJesusList)
        assertTrue(request.isReported)
        // A delta of 0.0 requires the contribution of 12.5 to arrive exactly.
        assertEquals(12.5, request.contribution, 0.0)
        // The currency code comes from the Money value's currency.
        assertEquals("BRL", request.currency)
    }

    @Test
    fun memberSearchSendsOffsetLimitAndCellInTheirPlaces() = runBlocking {
        ListCellMemberProfiles(repository).listCellMemberProfiles("ana", 42L, 20L, 10)
        val (name, args) = calls.single()
        assertEquals("getCellMemberProfiles", name)
        // The call ("ana", 42L, 20L, 10) arrives after the fixed ordering and field list as "ana",
        // 10L, 20L, 42. The 10 becomes a Long and the 42 an Int.
        assertEquals(listOf("-created_at", "full_name,photo,email,cellphone", "ana", 10L, 20L, 42), args)
    }

    @Test
    fun nextMaterialsAreBoundedFromTodayForward() = runBlocking {
        GetNextCellMaterials(repository).getNextMaterial(3L, 0L)
        val (name, args) = calls.single()
        assertEquals("getCellMaterialList", name)
        // The bound is today's date in ISO form, sent as "next_pub". 3L comes first and 0L last.
        assertEquals(listOf(3L, mapOf("next_pub" to LocalDate.now().toString()), 0L), args)
    }

    @Test
    fun previousMaterialsAreBoundedFromTodayBackward() = runBlocking {
        GetPreviousCellMaterials(repository).getPreviousMaterial(3L, 10L)
        val (_, args) = calls.single()
        // The same call with "previous_pub" in place of "next_pub", and 10L as the last argument.
        assertEquals(listOf(3L, mapOf("previous_pub" to LocalDate.now().toString()), 10L), args)
    }
}
