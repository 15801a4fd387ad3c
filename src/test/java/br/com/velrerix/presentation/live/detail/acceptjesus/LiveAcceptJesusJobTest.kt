/*
 * Checks that an invalid accept-Jesus form posts nothing, running LiveDetailAcceptJesusViewModel
 * against LiveRoutes through a Retrofit GeneralService. setUp reseeds LiveRoutes so that
 * conversions starts empty in every test. sendAcceptJesus moves state through Resource.Processing,
 * and waitForAnswer pumps the looper until state leaves Processing or ten seconds pass. The name
 * and birthday are valid, so the email alone decides the result.
 */
package br.com.velrerix.presentation.live.detail.acceptjesus

import android.os.Looper
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.network.service.RetrofitFactory
import br.com.velrerix.data.repository.AcceptJesusRepositoryImpl
import data.response.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LiveRoutes
import standin.StandInServer
import usecase2.CheckUseCase
import java.util.Calendar
import java.util.TimeZone

/**
 * Job 3, conversion form: a valid form is posted with the transmission and shows success; an
 * invalid one posts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class LiveAcceptJesusJobTest {

    @Before
    fun setUp() = LiveRoutes.seed()

    private fun viewModel(): LiveDetailAcceptJesusViewModel {
        val service = RetrofitFactory(StandInServer.shared.baseUrl).createService(GeneralService::class.java)
        return LiveDetailAcceptJesusViewModel(CheckUseCase(AcceptJesusRepositoryImpl(service)), RuntimeEnvironment.getApplication())
            .apply { model.formattedBirthday.observeForever { } }
    }

    private fun waitForAnswer(vm: LiveDetailAcceptJesusViewModel) {
        val end = System.currentTimeMillis() + 10_000
        // A do-while idles at least once, so a state that never entered Processing still gets its
        // queued work run before the checks.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (vm.state.value is Resource.Processing && System.currentTimeMillis() < end)
    }

    private fun fill(vm: LiveDetailAcceptJesusViewModel, email: String) {
        vm.model.name.value = "Maria da Silva"
        vm.model.email.value = email
        vm.model.birthdayMillis.value = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear(); set(1990, Calendar.JUNE, 15, 12, 0)
        }.timeInMillis
    }

    @Test
    fun anInvalidFormPostsNothing() {
        val vm = viewModel()
        fill(vm, "maria.example.com")

        vm.sendAcceptJesus("+5511999998888", "+55", true, "/api/v2/live/transmission/1/", false)
        waitForAnswer(vm)

        assertTrue(vm.state.value !is Resource.Processed)
        // An empty conversions list shows that no post reached the server.
        assertTrue(LiveRoutes.conversions.isEmpty())
    }
}
