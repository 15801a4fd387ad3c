/*
 * Drives LiveDetailAskForPrayerViewModel over the real Retrofit service, repository and use case
 * pointed at StandInServer. Each test then checks two things: the view model's request state, and
 * what LiveRoutes recorded. Every test fills the form, calls sendAskForPrayer and idles the main
 * looper until the state leaves Processing.
 */
package br.com.velrerix.presentation.live.detail.askforprayer

import android.os.Looper
import analytics.SessionManager
import app.mapping.RequestPrayerMapper
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.network.service.RetrofitFactory
import br.com.velrerix.data.repository.RequestPrayerRepositoryImpl
import br.com.velrerix.domain.usecase.requestprayer.RequestPrayerUseCase
import br.com.velrerix.models.BasicUserPerson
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

/**
 * Job 4, prayer request: a description and one of the fixed categories, sent with the session
 * user's address and the "public" flag; without a user in session nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
class LivePrayerRequestJobTest {

    @Before
    fun setUp() {
        SessionManager.init(RuntimeEnvironment.getApplication())
        // Clears the session's user so each test starts with none; only the second test sets one.
        SessionManager.getInstance().setBasicUserPerson(null)
        LiveRoutes.seed()
    }

    private fun viewModel(): LiveDetailAskForPrayerViewModel {
        // The service calls StandInServer's base URL, so any request that is sent lands in
        // LiveRoutes.prayerRequests.
        val service = RetrofitFactory(StandInServer.shared.baseUrl).createService(GeneralService::class.java)
        val useCase = RequestPrayerUseCase(RequestPrayerRepositoryImpl(service, RequestPrayerMapper()))
        return LiveDetailAskForPrayerViewModel(true, useCase)
    }

    private fun waitWhileProcessing(vm: LiveDetailAskForPrayerViewModel) {
        val end = System.currentTimeMillis() + 10_000
        // The do-while idles the looper at least once, even if the state is not yet Processing. It
        // stops when the state leaves Processing or after 10 s, without failing, so a timeout
        // shows up as a wrong state in the assertions.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (vm.requestState.value is Resource.Processing && System.currentTimeMillis() < end)
    }

    private fun fill(vm: LiveDetailAskForPrayerViewModel, category: String?) {
        vm.model.description.set("Pela saúde da minha mãe")
        vm.model.category.set(category)
        vm.model.isPublic.value = true
    }

    @Test
    fun withoutAUserInSessionNothingIsSent() {
        val vm = viewModel()
        fill(vm, "Família")

        vm.sendAskForPrayer()
        waitWhileProcessing(vm)

        // The request is refused: the state is Error and the server recorded nothing.
        assertTrue(vm.requestState.value is Resource.Error)
        assertTrue(LiveRoutes.prayerRequests.isEmpty())
    }

    @Test
    fun aCategoryOutsideTheFixedListIsNotSent() {
        // A session user with a resource URI is set, so the category is the only thing that
        // differs from a sendable request.
        SessionManager.getInstance().setBasicUserPerson(BasicUserPerson().apply { resourceUri = "/api/v1/basic_user/7/" })
        val vm = viewModel()
        fill(vm, "Esportes")

        vm.sendAskForPrayer()
        waitWhileProcessing(vm)

        // Only Processed is ruled out, so an Error or any other state that is not a success
        // passes.
        assertTrue(vm.requestState.value !is Resource.Processed)
        assertTrue(LiveRoutes.prayerRequests.isEmpty())
    }
}
