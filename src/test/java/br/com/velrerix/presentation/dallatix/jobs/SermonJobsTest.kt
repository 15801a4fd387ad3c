/*
 * Exercises the sermon features below the screens. DallatixSeriesUseCase and the filter view model
 * query the repository from SermonStandIn, and DallatixSendPlayWorker reports plays to it.
 * SermonRoutes.seed resets the server's sermons before each test, so the ids, totals and names
 * asserted are those of the seeded data.
 */
package br.com.velrerix.presentation.dallatix.jobs

import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import br.com.velrerix.domain.model.dallatix.DallatixCategory
import br.com.velrerix.domain.model.dallatix.DallatixPlayMedia
import br.com.velrerix.domain.model.filter.FilterType
import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.DallatixSendPlayWorker
import br.com.velrerix.presentation.dallatix.pages.filter.DallatixCategoryFilterModel
import br.com.velrerix.presentation.dallatix.pages.filter.DallatixSeriesFilterViewModel
import br.com.velrerix.presentation.model.Status
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.SermonRoutes
import usecase.DallatixCategoryUseCase
import usecase.DallatixSeriesUseCase
import usecase.FilterUseCase
import usecase.FiltersUseCase
import java.util.UUID
import java.util.concurrent.Executors

/** The sermons' jobs through their view models, use cases and worker, answered by the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SermonJobsTest {
    private val repository = SermonStandIn.repository()
    private val series = DallatixSeriesUseCase(repository)

    @Before
    fun seed() = SermonRoutes.seed()

    @Test
    fun aPlayReportedOnStopShowsAsProgressAndRecentlyPlayed() = runBlocking {
        val executor = Executors.newSingleThreadExecutor()
        // Sermon 2 with 600 and 150: the report that follows reads back as 25 percent, since 150 /
        // 600 = 0.25.
        val params = WorkerParameters(
            UUID.randomUUID(), DallatixSendPlayWorker.createInputData(2, 600, 150, DallatixPlayMedia.AUDIO.name),
            emptyList(), WorkerParameters.RuntimeExtras(), 0, executor, WorkManagerTaskExecutor(executor),
            WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress here") },
            ForegroundUpdater { _, _, _ -> error("no foreground here") },
        )

        assertEquals(ListenableWorker.Result.success(), DallatixSendPlayWorker(RuntimeEnvironment.getApplication(), params).doWork())

        // observeDallatix is a flow, and first takes its current value.
        assertEquals(25.0, repository.observeDallatix(2).first().percent!!, 0.01)
        // isWatched = true asks only for played series, and series 1 is the one expected after
        // this play.
        val played = series.getDallatixSeries(offset = 0, limit = 10, isWatched = true, filterItems = emptyList()).first()
        assertEquals(listOf(1), played.items.map { it.id })
    }

    @Test
    fun searchResultsComePageByPage() = runBlocking {
        val first = series.getDallatixSeries(offset = 0, limit = 2, filterItems = emptyList()).first()
        val second = series.getDallatixSeries(offset = 2, limit = 2, filterItems = emptyList()).first()
        // The term fé matches series 1 only.
        val found = series.getDallatixSeries(offset = 0, limit = 10, search = "fé", filterItems = emptyList()).first()

        assertEquals(listOf(1, 2), first.items.map { it.id })
        // A next link exists after the first page of two, while the total of five counts every
        // series, not just the page.
        assertNotNull(first.meta.next)
        assertEquals(listOf(3, 4), second.items.map { it.id })
        assertEquals(5L, second.meta.total)
        assertEquals(listOf(1), found.items.map { it.id })
    }

    @Test
    fun filtersChosenAndKeptNarrowTheSeries() = runBlocking {
        val filter = DallatixSeriesFilterViewModel(
            DallatixCategoryUseCase(repository), FiltersUseCase(repository), FilterUseCase(repository),
        ).apply { applySelectedFilters() }
        // Waits until the filter view model has loaded. Its data mixes model types, so only the
        // category models are searched for the one named Jovens.
        val state = SermonStandIn.await(filter.state) { it?.status == Status.SUCCESS }!!
        val youth = (state.data as List<*>).filterIsInstance<DallatixCategoryFilterModel>()
            .first { (it.entity.value as DallatixCategory).name == "Jovens" }

        youth.select()
        filter.mediaTypeFilters.first { it.filterType == FilterType.VIDEO }.select()
        filter.saveSelectedFilters()
        // After saving, the series query with the repository's categories as filter items returns
        // only series 4, on a single page since next is null.
        val narrowed = series.getDallatixSeries(offset = 0, limit = 10, filterItems = repository.getCategories()).first()

        assertEquals(listOf(4), narrowed.items.map { it.id })
        assertNull(narrowed.meta.next)
    }
}
