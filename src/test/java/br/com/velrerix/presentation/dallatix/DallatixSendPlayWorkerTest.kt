/*
 * Runs DallatixSendPlayWorker directly with hand-built WorkerParameters and checks both its result
 * and what reaches the repository. The Koin override before each test makes the worker's
 * UpdateUseCase use a RecordingDallatixRepository, which keeps every play sent. The second test
 * sets that repository's playResult to a network error.
 */
package br.com.velrerix.presentation.dallatix

import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.dallatix.DallatixPlay
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.dallatix.DallatixPlayMedia
import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.DallatixSendPlayWorker
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import usecase.RecordingDallatixRepository
import usecase.UpdateUseCase
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DallatixSendPlayWorkerTest {
    private val repository = RecordingDallatixRepository()
    /**
     * Sermon 42, 600 and 150, audio: the first test expects these to reach the repository as 42 to
     * DallatixPlay(600, 150, AUDIO).
     */
    private val input = DallatixSendPlayWorker.createInputData(42, 600, 150, DallatixPlayMedia.AUDIO.name)

    /** The app's Koin, started by the app, with the worker's use case on a recording repository. */
    @Before
    fun useRecordingRepository() = loadKoinModules(module(override = true) { single { UpdateUseCase(repository) } })

    private fun run(attempt: Int): ListenableWorker.Result = runBlocking {
        val executor = Executors.newSingleThreadExecutor()
        // The attempt number becomes the run attempt count. The progress and foreground updaters
        // throw, so a worker that used either would fail the test.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), attempt,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress here") },
            ForegroundUpdater { _, _, _ -> error("no foreground here") },
        )
        DallatixSendPlayWorker(RuntimeEnvironment.getApplication(), params).doWork()
    }

    @Test
    fun thePlayInTheInputIsSent() {
        assertEquals(ListenableWorker.Result.success(), run(0))
        assertEquals(listOf(42 to DallatixPlay(600, 150, DallatixPlayMedia.AUDIO)), repository.plays)
    }

    @Test
    fun aFailedSendIsRetriedThreeTimesThenGivenUp() {
        repository.playResult = Result.Error(Result.Error.Type.NETWORK)
        // Attempts 0 and 2 give retry and attempt 3 gives failure, so the worker gives up once the
        // attempt count reaches three.
        assertEquals(ListenableWorker.Result.retry(), run(0))
        assertEquals(ListenableWorker.Result.retry(), run(2))
        assertEquals(ListenableWorker.Result.failure(), run(3))
    }
}
