/*
 * Builds a ReportCellMeetingCancelViewModel over the real CancelCellMeeting use case and
 * CellManagementRepositoryImpl. Only the meeting data source answers: it records each call's
 * arguments in sent and then either returns or throws an HTTP 500 error. Every other collaborator
 * throws if touched, so the tests also show that cancelling goes through the meeting source alone.
 * await polls the navigation LiveData while it reads CANCEL_REQUEST_PROCESSING; the tests then
 * check the final state, what was sent and the meeting the view model exposes.
 */
package cell

import android.os.Looper
import br.com.velrerix.data.data_sources.cell.CellMeetingDataSource
import br.com.velrerix.data.network.model.cell.CellMeetingCanceledRequest
import br.com.velrerix.data.repository.CellManagementRepositoryImpl
import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelNavigationOption
import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import cell.mapping.CellMeetingCancellationMapper
import cell.usecase.CancelCellMeeting
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.util.Calendar
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class CancelMeetingViewModelTest {

    /**
     * Synchronized because the data source may be called from a coroutine thread while the test
     * thread reads the list.
     */
    private val sent = Collections.synchronizedList(mutableListOf<List<Any?>>())

    private fun viewModel(fails: Boolean): ReportCellMeetingCancelViewModel {
        val meetings: CellMeetingDataSource = fake { name, args ->
            assertEquals("cancelCellMeeting", name)
            sent += args
            // Throwing a Retrofit HttpException with code 500 and an empty body makes the call
            // fail as a refused server answer would.
            if (fails) throw HttpException(Response.error<Unit>(500, "".toResponseBody("text/plain".toMediaType())))
            Unit
        }
        // Arguments are matched by position, so their order must follow the constructor.
        // CellMeetingCancellationMapper is the one real collaborator, turning the view model's
        // choice into the request.
        val repository = CellManagementRepositoryImpl(
            fake { _, _ -> error("unused") }, meetings,
            fake { _, _ -> error("unused") }, fake { _, _ -> error("unused") }, fake { _, _ -> error("unused") },
            fake { _, _ -> error("unused") }, fake { _, _ -> error("unused") }, fake { _, _ -> error("unused") },
            CellMeetingCancellationMapper(), fake { _, _ -> error("unused") }, fake { _, _ -> error("unused") },
            fake { _, _ -> error("unused") },
        )
        // The meeting has id 5, the value the data source must receive as its first argument.
        val meeting = ReportCellMeetingUI(
            5, "", Calendar.getInstance(), "", "", "", "", false, false, 0, "", "", listOf(), listOf(), null,
            "", "", "", null, 42, "/api/v1/cell/42/", "Célula",
        )
        return ReportCellMeetingCancelViewModel(RuntimeEnvironment.getApplication(), meeting, CancelCellMeeting(repository))
    }

    private fun await(vm: ReportCellMeetingCancelViewModel) {
        // Waiting is capped at 5 seconds. If processing is still going on then, the navigation
        // assertion fails instead of the test hanging.
        val end = System.currentTimeMillis() + 5000
        while (vm.navigation.value == ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSING &&
            System.currentTimeMillis() < end
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun acceptedCancelReturnsTheMeetingCanceledWithItsReason() {
        val vm = viewModel(fails = false)
        // Both the chosen reason and the free text are set before cancelling.
        vm.reasonField.selected.value = "Mau tempo"
        vm.reasonField.text.value = "chuva forte"
        vm.cancelMeeting()
        await(vm)
        assertEquals(ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSED, vm.navigation.value)
        // Exactly one call was made, with arguments [5, request]. The shown reason "Mau tempo" is
        // sent as the code "weather", and the typed text as the last field.
        assertEquals(listOf(5, CellMeetingCanceledRequest(true, true, "weather", "chuva forte")), sent.single())
        // After success, the view model exposes a canceled meeting that carries the shown reason.
        assertTrue(vm.meeting.value!!.isCanceled)
        assertEquals("Mau tempo", vm.meeting.value!!.cancelReasonDisplay)
    }

    @Test
    fun refusedCancelIsAnErrorAndKeepsTheMeeting() {
        val vm = viewModel(fails = true)
        vm.reasonField.selected.value = "Feriado"
        // Only a reason is chosen and no text typed; the failure comes from the data source, not
        // from validation.
        vm.cancelMeeting()
        await(vm)
        assertEquals(ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_ERROR, vm.navigation.value)
        assertFalse(vm.meeting.value!!.isCanceled)
    }

    @Test
    fun noReasonSendsNothing() {
        val vm = viewModel(fails = false)
        // No await is needed: with no reason chosen, validation stops before anything is sent, and
        // the field's error flag is set.
        vm.cancelMeeting()
        assertTrue(sent.isEmpty())
        assertTrue(vm.reasonField.error.value!!)
    }
}
