/*
 * Checks that the member search view model pages through a meeting's cell by offset and limit. A
 * proxied remote data source records the arguments of every getCellMemberProfiles call and answers
 * with a one-person page that echoes the request's limit and offset. The real repository and
 * mappers sit between the view model and that remote. The test waits for each recorded call and
 * compares its full argument list, first for the page the view model loads on creation, then for
 * the one loadMore asks for.
 */
package cell

import analytics.SessionManager
import android.os.Looper
import app.mapper2.NullableListMapperImpl
import br.com.velrerix.data.data_sources.cell.CellMeetingDataSource
import br.com.velrerix.data.data_sources.cell.CellRemoteDataSource
import br.com.velrerix.data.network.model.base.MetaResponse
import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.cell.SearchMemberCellMembershipResponse
import br.com.velrerix.data.repository.CellManagementRepositoryImpl
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberViewModel
import cell.mapping.SearchMemberCellMembershipMapper
import cell.usecase.GetCellMember
import cell.usecase.ListCellMemberProfiles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paging.MetaResponseMapper
import paging.PagedListResponseMapper
import java.util.Calendar
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class MemberSearchPagingTest {

    /**
     * Synchronized because the remote is called from whatever thread the view model's work runs
     * on, while the test thread polls the list's size.
     */
    private val calls = Collections.synchronizedList(mutableListOf<List<Any?>>())

    /**
     * Any other remote method fails the test through the name check. The answer's meta repeats
     * args[3] and args[4], so every page reports the request that produced it.
     */
    private val remote: CellRemoteDataSource = fake { name, args ->
        assertEquals("getCellMemberProfiles", name)
        calls += args
        PagedListResponse(
            MetaResponse(args[3] as Long, "next", args[4] as Long, 40),
            listOf(SearchMemberCellMembershipResponse("Ana", null, null, null, "/api/v1/person/1/")),
        )
    }

    /**
     * Only the remote and the mapper chain are live; every other data source throws "unused" if
     * touched, so a search that reached them would fail the test.
     */
    private fun repository() = CellManagementRepositoryImpl(
        remote, fake<CellMeetingDataSource> { _, _ -> error("unused") },
        fake { _, _ -> error("unused") }, fake { _, _ -> error("unused") }, fake { _, _ -> error("unused") },
        fake { _, _ -> error("unused") }, fake { _, _ -> error("unused") }, fake { _, _ -> error("unused") },
        fake { _, _ -> error("unused") }, fake { _, _ -> error("unused") }, fake { _, _ -> error("unused") },
        PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(SearchMemberCellMembershipMapper())),
    )

    /**
     * Only the meeting's cell, 42 and its URI, matters to the search; 42 differs from the user id
     * 7 and the page size 15, so a mixed-up argument shows in the assertion.
     */
    private fun meeting() = ReportCellMeetingUI(
        5, "", Calendar.getInstance(), "", "", "", "", false, false, 0, "", "", listOf(), listOf(), null,
        "", "", "", null, 42, "/api/v1/cell/42/", "Célula",
    )

    /**
     * Polls for up to 5 seconds until [count] calls are recorded, idling the main looper between
     * polls. A timeout does not fail here; the following calls[index] read fails instead.
     */
    private fun awaitCalls(count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (calls.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Gives the answer to the last call time to be posted, and the final idle delivers it, so
        // the view model has seen the page before the next step.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun searchPagesThroughTheMeetingsCellByOffsetAndLimit() {
        // A fresh session with a saved user, since the singleton outlives earlier tests and the
        // search runs as a logged-in user.
        SessionManager.instance = null
        SessionManager.init(RuntimeEnvironment.getApplication())
        SessionManager.getInstance().saveUser(BasicUserPerson().apply { id = 7L })
        val repository = repository()
        val viewModel = ReportCellMeetingRegisterSearchMemberViewModel(
            ReportCellMeetingRegisterMemberStatus.VISITOR, meeting(),
            ListCellMemberProfiles(repository), GetCellMember(repository),
        )
        // Creating the view model alone starts the first search, so nothing else is triggered
        // before this wait.
        awaitCalls(1)
        // First page: 15 from offset 0 of cell 42 (not the user's id, not the page size as cell).
        assertEquals(listOf("-created_at", "full_name,photo,email,cellphone", null, 15L, 0L, 42), calls[0])

        // The next offset is the previous offset plus the limit: 0 + 15 = 15, with cell 42
        // unchanged.
        viewModel.loadMore()
        awaitCalls(2)
        assertEquals(listOf("-created_at", "full_name,photo,email,cellphone", null, 15L, 15L, 42), calls[1])
    }
}
