/*
 * Tests LiveDetailViewModel's reaction batching and polling using fake repositories and a
 * WorkManager whose executors drop every task. The view model is built for channel 1 carrying
 * transmission 42, and its group fetch always answers amen at 5 and counts calls in fetches. Taps
 * are gathered locally and handed to WorkManager as one LiveDetailSendReactionWorker request no
 * sooner than 20 seconds. The request is exposed through getWorkLiveDataFlow, so the tests read
 * the enqueued input instead of running the worker. handleReactionsData feeds server totals back
 * the way the worker reports them.
 */
package br.com.velrerix.presentation.live.detail

import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.WorkManager
import app.interactor.GetByIdUseCase
import app.live.mapper2.LiveTransmissionMapper
import app.repository.GroupRepository
import app.repository.ShareContentRepository
import app.usecase.share.ShareUseCase
import br.com.velrerix.common.model.Result
import br.com.velrerix.presentation.live.ChannelType
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.presentation.live.home.LiveTransmissionUI
import com.google.gson.Gson
import live.model.LiveReaction
import live.model.LiveReactionSummary
import live.model.LiveReactionSummaryPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import share.ShareContent
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LiveDetailReactionsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Counts getGroup calls within one test. JUnit creates a new instance per test, which resets
     * it.
     */
    private var fetches = 0

    @Before
    fun setUp() {
        // tasks are dropped: the test looks at what is enqueued, not at the worker running
        try {
            WorkManager.initialize(app, Configuration.Builder().setExecutor { }.setTaskExecutor { }.build())
        } catch (alreadyInitialized: IllegalStateException) {
            // set up by an earlier test of this class
        }
    }

    private fun viewModel(): LiveDetailViewModel {
        val groups = object : GroupRepository {
            // Posting the taps is the worker's job, so any direct call here fails the test.
            override suspend fun addMembers(groupId: Long, members: List<LiveReaction>) = error("the worker posts")
            override suspend fun getGroup(groupId: Long): Result<LiveReactionSummaryPage> {
                fetches++
                return Result.Success(LiveReactionSummaryPage(listOf(LiveReactionSummary("amen", 5)), null))
            }
        }
        val shares = object : ShareContentRepository {
            override suspend fun shareContent(item: ShareContent): Result<ShareContent> = Result.Success(item)
        }
        // Transmission id 42 is the id every tap must carry.
        val transmission = LiveTransmissionUI(42, "Culto", "", "", "13", "dez", null)
        val channel = LiveChannelUI(1, "Canal", ChannelType.STEAMING, "", "https://v", null, null, true, transmission, false, null)
        return LiveDetailViewModel(channel, app, LiveTransmissionMapper(app.resources), GetByIdUseCase(groups), ShareUseCase(shares))
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun workerInputKeepsEveryTapOfTheTransmission() {
        val taps = listOf(LiveReaction("amen", Date(1000), 42), LiveReaction("gloria", Date(2000), 42))

        // buildInputData and readReactions must round-trip: names, dates and transmission id come
        // back equal.
        val read = LiveDetailSendReactionWorker.readReactions(LiveDetailSendReactionWorker.buildInputData(42, taps))

        assertEquals(taps, read)
    }

    @Test
    fun tapsAreSentAsOneBatchNoSoonerThanTwentySeconds() {
        val viewModel = viewModel()
        // One second lets the first totals fetch finish before any taps are added.
        idle(1)
        viewModel.addReaction("amen")
        viewModel.addReaction("amen")
        viewModel.addReaction("gloria")

        idle(15)
        // At 16 seconds the batch timer has not fired yet.
        assertNull(viewModel.getWorkLiveDataFlow().value)

        idle(6)
        val request = viewModel.getWorkLiveDataFlow().value
        assertNotNull(request)
        val sent = LiveDetailSendReactionWorker.readReactions(request!!.workSpec.input)
        assertEquals(listOf("amen", "amen", "gloria"), sent.map { it.name })
        assertEquals(setOf(42L), sent.map { it.transmissionId }.toSet())
        // the local count shows the taps at once on top of the fetched total
        assertEquals(7, viewModel.getReactionsMapLiveData().value!!["amen"]!!.total)
    }

    @Test
    fun tapsMadeWhileABatchIsOutGoOnTopOfTheServerTotalsAndInTheNextBatch() {
        val viewModel = viewModel()
        idle(1)
        viewModel.addReaction("amen")
        idle(21)
        val first = viewModel.getWorkLiveDataFlow().value
        // A tap made after a batch has left is kept for the next batch instead of being added to
        // the one already out.
        viewModel.addReaction("amen") // the batch is out: this one waits

        val gson = Gson()
        viewModel.handleReactionsData(
            Data.Builder().putStringArray(
                LiveDetailSendReactionWorker.KEY_REACTIONS_ARRAY,
                arrayOf(gson.toJson(LiveReactionSummary("amen", 10)))
            ).build()
        )
        idle(1)
        // The server's 10 plus the one waiting tap gives 11. The tap already sent is counted
        // inside the 10.
        assertEquals(11, viewModel.getReactionsMapLiveData().value!!["amen"]!!.total)

        idle(21)
        val second = viewModel.getWorkLiveDataFlow().value
        assert(second !== first)
        // The second batch holds only the tap made after the first batch left.
        assertEquals(1, LiveDetailSendReactionWorker.readReactions(second!!.workSpec.input).size)
    }

    @Test
    fun totalsAreReadAgainEveryTwoMinutes() {
        viewModel()
        idle(1)
        // The first fetch happens when the view model is created.
        assertEquals(1, fetches)
        idle(110)
        assertEquals(1, fetches)
        // There is no refetch at 111 seconds but there is one by 126, so the polling period falls
        // between the two.
        idle(15)
        assertEquals(2, fetches)
    }
}
