package cell.jobs

import analytics.SessionManager
import android.os.Looper
import app.mapper2.ListMapperImpl
import app.mapper2.NullableListMapperImpl
import br.com.velrerix.data.data_sources.cell.CellMeetingRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.cell.CellRemoteDataSourceImpl
import br.com.velrerix.data.network.service.CellService
import br.com.velrerix.data.network.service.RetrofitFactory
import br.com.velrerix.data.repository.CellManagementRepositoryImpl
import cell.mapping.CellMapper
import cell.mapping.CellMaterialFileMapper
import cell.mapping.CellMaterialMapper
import cell.mapping.CellMeetingCancellationMapper
import cell.mapping.CellMeetingMapper
import cell.mapping.CellMeetingMaterialFileMapper
import cell.mapping.CellMeetingReportMapper
import cell.mapping.CellMemberMapper
import cell.mapping.CellMembershipMapper
import cell.mapping.CellMembershipPhotoMapper
import cell.mapping.SearchMemberCellMembershipMapper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paging.MetaResponseMapper
import paging.PagedListResponseMapper
import standin.Accounts
import standin.CellRoutes
import standin.StandInServer

/** The stand-in server, its cell data reseeded, and the app's Retrofit pointed at it. */
internal object CellJobSupport {

    fun retrofit(): RetrofitFactory = RetrofitFactory(StandInServer.shared.baseUrl)

    /** Logs the seeded cell leader in: the session holds the token the server gave. */
    fun loginLeader() {
        CellRoutes.seed()
        // A fresh session for this test: the singleton outlives the previous test.
        SessionManager.instance = null
        SessionManager.init(RuntimeEnvironment.getApplication())
        val user = Accounts.byEmail(CellRoutes.LEADER_EMAIL)
            ?: Accounts.add("Lúcia Líder", CellRoutes.LEADER_EMAIL, "segredo")
        SessionManager.getInstance().putString(SessionManager.PREFERENCES_AUTHORIZATION_KEY, Accounts.login(user))
    }

    /** The cell repository as the app builds it, talking to the stand-in server. */
    fun cellRepository(): CellManagementRepositoryImpl {
        val service = retrofit().createService(CellService::class.java)
        val meetingMapper = CellMeetingMapper(CellMeetingMaterialFileMapper(), ListMapperImpl(CellMemberMapper()))
        val cellMapper = CellMapper(NullableListMapperImpl(CellMemberMapper()))
        val materialMapper = CellMaterialMapper(CellMaterialFileMapper())
        return CellManagementRepositoryImpl(
            CellRemoteDataSourceImpl(service), CellMeetingRemoteDataSourceImpl(service),
            cellMapper, ListMapperImpl(cellMapper), meetingMapper,
            PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(meetingMapper)),
            materialMapper, PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(materialMapper)),
            CellMeetingCancellationMapper(), CellMeetingReportMapper(), CellMembershipMapper(CellMembershipPhotoMapper()),
            PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(SearchMemberCellMembershipMapper())),
        )
    }

    /** Runs the main looper until [done] holds (answers come back on OkHttp's threads). */
    fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
