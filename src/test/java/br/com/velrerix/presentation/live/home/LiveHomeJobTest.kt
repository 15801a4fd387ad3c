/*
 * Checks the live home two ways: through the running screens via LiveScreens, and through a
 * LiveHomeViewModel built by hand. That view model sits on the real Retrofit service, repository,
 * use cases and mappers, aimed at StandInServer. setUp seeds LiveRoutes before each test, so
 * LiveRoutes.schedule() and the channel list give the expected ids and titles. Answers arrive off
 * the main thread, so the view-model tests poll with waitFor, idling the main looper until the
 * LiveData they read holds the expected state.
 */
package br.com.velrerix.presentation.live.home

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.interactor.LiveHomeUseCase
import app.interactor.SearchUseCase
import app.live.mapper.LiveChannelMapper
import app.live.mapper.LiveHomeMapper
import app.live.mapper.LiveTransmissionMapper
import app.mapper2.ListMapperImpl
import app.mapper2.NullableListMapperImpl
import app.mapper2.NullableMapperImpl
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.network.service.RetrofitFactory
import br.com.velrerix.data.repository.LiveRepositoryImpl
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.presentation.live.LiveScreens
import br.com.velrerix.presentation.live.detail.LiveDetailActivity
import br.com.velrerix.xmission.R
import data.response.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paging.MetaResponseMapper
import paging.PagedListResponseMapper
import standin.LiveRoutes
import standin.StandInServer
import app.live.mapper2.LiveChannelMapper as LiveChannelUIMapper
import app.live.mapper2.LiveTransmissionMapper as LiveTransmissionUIMapper

/**
 * Job 1, live home: started from the home's menu, it lists the channels and the schedule, and the
 * live channel opens the player; the rules under it (pages by offset, only a live channel opens,
 * the empty state) on the screen's view model, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class LiveHomeJobTest {

    /**
     * Set in setUp. viewModel() reads its resources and passes it to the view model, so it must
     * not run before setUp.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        LiveRoutes.seed()
    }

    private fun viewModel(): LiveHomeViewModel {
        val service = RetrofitFactory(StandInServer.shared.baseUrl).createService(GeneralService::class.java)
        val transmissionMapper = LiveTransmissionMapper()
        // One LiveTransmissionMapper serves both the paged schedule and each channel's
        // transmission, so both are mapped the same way.
        val pagedMapper = PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(transmissionMapper))
        val repository = LiveRepositoryImpl(
            service,
            LiveHomeMapper(NullableListMapperImpl(LiveChannelMapper(NullableMapperImpl(transmissionMapper))), pagedMapper),
            pagedMapper,
        )
        // The same UI mapper formats a channel's transmission and each schedule row, using the
        // app's resources.
        val uiTransmissionMapper = LiveTransmissionUIMapper(app.resources)
        return LiveHomeViewModel(
            LiveHomeUseCase(repository),
            SearchUseCase(repository),
            ListMapperImpl(LiveChannelUIMapper(NullableMapperImpl(uiTransmissionMapper))),
            ListMapperImpl(uiTransmissionMapper),
            app,
        )
    }

    /** Runs the main looper until [done] holds (the calls answer on OkHttp's threads). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Fails with "timed out" when 10 s pass without done() holding.
        assertTrue("timed out", done())
    }

    /**
     * Casts straight to Processed, so calling it while the state is Processing or Error throws.
     * Null data reads as no rows.
     */
    private fun loadedIds(vm: LiveHomeViewModel): List<Long> =
        ((vm.transmissions.value as Resource.Processed).data ?: emptyList()).map { it.id }

    @Test
    fun fromTheMenuTheHomeListsChannelsAndScheduleAndTheLiveChannelOpensThePlayer() {
        val home = LiveScreens.startLiveHome()
        val channels = home.requireViewById<RecyclerView>(R.id.rcvChannels)
        // Channels are read only after the schedule has rows, so both lists have loaded.
        LiveScreens.await("the schedule") { home.requireViewById<RecyclerView>(R.id.rcvTransmissions).childCount > 0 }
        assertEquals("Canal Principal", channels.getChildAt(0).requireViewById<TextView>(R.id.titleView).text.toString())

        channels.getChildAt(0).requireViewById<View>(R.id.cardView).performClick()
        // Idling runs the click's work, so the start of LiveDetailActivity gets recorded.
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity returns and removes the recorded start; !! fails if the tap started
        // nothing.
        val opened = shadowOf(home).nextStartedActivity!!
        assertEquals(LiveDetailActivity::class.java.name, opened.component!!.className)
        // The channel travels as a parcelable extra under this key. The first row is channel 1,
        // the live one.
        assertEquals(1L, opened.getParcelableExtra<LiveChannelUI>("br.com.velrerix.live_detail_channel")!!.id)
    }

    @Test
    fun homeLoadsChannelsAndFirstPageThenPagesByOffsetToTheEnd() {
        val vm = viewModel()
        waitFor { vm.homeState.value?.peekContent() is Resource.Processed }

        val channels = vm.channels.value!!
        assertEquals(listOf("Canal Principal", "Rádio e Louvor"), channels.map { it.title })
        val schedule = LiveRoutes.schedule().map { it.id }
        // The first page holds the schedule's first 10 ids, and a next page is still offered.
        assertEquals(schedule.subList(0, 10), loadedIds(vm))
        assertTrue(vm.hasNextPage())

        // each page posts only its own rows
        vm.loadNextTransmissions()
        // The state stays Processed between pages, so the wait also needs the ids to differ from
        // the previous page. Without that it would return at once with the old rows.
        waitFor { vm.transmissions.value is Resource.Processed && loadedIds(vm) != schedule.subList(0, 10) }
        assertEquals(schedule.subList(10, 20), loadedIds(vm))

        vm.loadNextTransmissions()
        waitFor { vm.transmissions.value is Resource.Processed && loadedIds(vm) != schedule.subList(10, 20) }
        // The third page runs to the schedule's end and closes paging. These assertions therefore
        // need a seeded schedule of more than 20 and at most 30 entries.
        assertEquals(schedule.subList(20, schedule.size), loadedIds(vm))
        assertFalse(vm.hasNextPage())
    }

    @Test
    fun onlyALiveChannelIsOpened() {
        val vm = viewModel()
        waitFor { vm.homeState.value?.peekContent() is Resource.Processed }
        // partition splits the channels into live and not live; exactly channel 1 is live.
        val (onAir, offAir) = vm.channels.value!!.partition { it.isLive }
        assertEquals(listOf(1L), onAir.map(LiveChannelUI::id))

        vm.selectLiveChannel(offAir.single())
        shadowOf(Looper.getMainLooper()).idle()
        // Selecting a channel that is not live posts nothing, so selectedChannel stays null.
        assertEquals(null, vm.selectedChannel.value)

        vm.selectLiveChannel(onAir.single())
        shadowOf(Looper.getMainLooper()).idle()
        // peekContent reads the event without consuming it.
        assertEquals(1L, vm.selectedChannel.value!!.peekContent().id)
    }

    @Test
    fun withNothingScheduledAndNoChannelsTheEmptyStateIsRaised() {
        // Both lists are emptied before viewModel(), whose first load then finds neither channels
        // nor transmissions.
        LiveRoutes.transmissions.clear()
        LiveRoutes.channels.clear()
        val vm = viewModel()
        waitFor { vm.homeState.value?.peekContent() is Resource.Processed }
        // nothing scheduled and no channels: the empty state is raised
        assertEquals(true, vm.emptyState.value?.peekContent())
    }
}
