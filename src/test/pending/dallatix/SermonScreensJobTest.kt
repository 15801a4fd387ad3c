package br.com.velrerix.presentation.dallatix.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import br.com.velrerix.data.di.getMapperModule
import br.com.velrerix.data.di.getRepositoryModule
import br.com.velrerix.data.network.service.getServiceModule
import br.com.velrerix.domain.di.getFacadeModule
import br.com.velrerix.domain.di.getUseCaseModule
import br.com.velrerix.presentation.dallatix.DallatixNavigation
import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.DallatixDetailActivity
import br.com.velrerix.presentation.dallatix.pages.dallatix_home.DallatixHomeActivity
import br.com.velrerix.presentation.dallatix.pages.dallatix_home.DallatixHomeFragment
import br.com.velrerix.presentation.dallatix.pages.dallatix_series_detail.DallatixSeriesDetailActivity
import br.com.velrerix.presentation.dallatix.pages.search.DallatixSeriesSearchActivity
import br.com.velrerix.presentation.dallatix.pages.search.DallatixSeriesSearchFragment
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.domain.model.search.SearchType
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import search.model.SearchQuery
import br.com.velrerix.presentation.di.getViewModelModule
import br.com.velrerix.xmission.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.SermonRoutes
import standin.StandInServer
import java.util.concurrent.Executors

/**
 * The sermon screens as the app joins them (its Koin modules), answered by the stand-in server.
 * The screens inflate their layouts through the app's binding mapper; until that mapper is built
 * these tests are skipped.
 */
@RunWith(RobolectricTestRunner::class)
class SermonScreensJobTest {

    @Before
    fun start() {
        assumeTrue(
            "the app's binding mapper is not built yet",
            runCatching { Class.forName("br.com.velrerix.DataBinderMapperImpl") }.isSuccess,
        )
        StandInServer.shared
        SermonRoutes.seed()
        jobsupport.TempAppStart.ensure()
        loadKoinModules(listOf(getServiceModule(), getRepositoryModule(), getMapperModule(), getUseCaseModule(), getFacadeModule(), getViewModelModule()))
        val app = RuntimeEnvironment.getApplication()
        // A work manager of this test's own, whose workers really run (others may exist from earlier tests).
        val executor = Executors.newSingleThreadExecutor()
        val config = Configuration.Builder().setExecutor(executor).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(executor)))
    }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        stopKoin()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun Activity.rows(container: Int, list: Int = R.id.dallatix_list_fragment_recycler): Int =
        findViewById<View>(container)?.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0

    /** Lays the list in [container] out and taps its row at [position]. */
    private fun Activity.tapRow(container: Int, list: Int, position: Int) {
        val recycler = requireViewById<View>(container).requireViewById<RecyclerView>(list)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun theSermonHomeLeavesLoadingOnceItsSectionsAnswerAndASeriesRowOpensTheSeries() {
        val home = Robolectric.buildActivity(DallatixHomeActivity::class.java).setup().get()
        val fragment = home.supportFragmentManager.findFragmentById(R.id.dallatix_home_fragment) as DallatixHomeFragment

        waitFor("the sections") { fragment.viewModel.screenState.value?.status == Status.SUCCESS }
        val chips = home.requireViewById<ChipGroup>(R.id.dallatix_home_categories)
        assertEquals(listOf("Família", "Fé", "Jovens"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })

        // Recently added: the single-sermon series first (it opens its sermon), then "Fundamentos da fé".
        waitFor("the recently added series") { home.rows(R.id.dallatix_home_recent_added_fragment, R.id.dallatix_series_list_recycler) == 4 }
        home.tapRow(R.id.dallatix_home_recent_added_fragment, R.id.dallatix_series_list_recycler, 0)
        val single = shadowOf(home).nextStartedActivityForResult
        assertEquals(DallatixDetailActivity::class.java.name, single.intent.component!!.className)
        assertEquals(6, single.intent.getIntExtra("br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_id", 0))
        home.tapRow(R.id.dallatix_home_recent_added_fragment, R.id.dallatix_series_list_recycler, 1)
        val series = shadowOf(home).nextStartedActivityForResult
        assertEquals(DallatixSeriesDetailActivity::class.java.name, series.intent.component!!.className)
        assertEquals(1, series.intent.getIntExtra(DallatixSeriesDetailActivity.SERIES_ID, 0))
    }

    @Test
    fun aTermFromTheSearchHistoryFindsItsSeries() {
        val search = Robolectric.buildActivity(DallatixSeriesSearchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = search.supportFragmentManager.fragments.filterIsInstance<DallatixSeriesSearchFragment>().first()

        fragment.onSearchItemClick(SearchQuery("fé", SearchType.PREACHES))

        waitFor("the series found") { search.rows(R.id.dallatix_series_list_fragment, R.id.dallatix_series_list_recycler) == 1 }
    }

    @Test
    fun aSermonOpenedByLinkShowsItsTextAndOnStopReportsThePlay() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.velrerix/dallatix?id=9"))
            .setClass(RuntimeEnvironment.getApplication(), DallatixDetailActivity::class.java)
        val controller = Robolectric.buildActivity(DallatixDetailActivity::class.java, intent).setup()
        val detail = controller.get()

        waitFor("the sermon") { detail.findViewById<Toolbar>(R.id.toolbar)?.title == "Carta à família" }
        waitFor("its text") { detail.findViewById<TextView>(R.id.dallatix_text_content)?.text?.contains("Carta à família") == true }
        // The related sermons are the others (eight seeded, less this one).
        waitFor("the related sermons") { detail.rows(R.id.dallatix_detail_related_list) == 8 }

        detail.onBackPressed()
        val result = shadowOf(detail).resultIntent
        assertEquals(100.0, result.getDoubleExtra("br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_percent", -1.0), 0.0)

        // A text read counts as fully played: the stop sends it to the server.
        controller.pause().stop()
        waitFor("the play report") { SermonRoutes.plays["anonymous"]?.get(9) != null }
        val play = SermonRoutes.plays["anonymous"]!![9]!!
        assertEquals("TEXT", play.mediaType)
        assertEquals(1000, play.currentTime)
        assertEquals(1000, play.totalTime)
    }

    @Test
    fun aSeriesShowsItsSermonsInOrderAndARowOpensTheSermon() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DallatixSeriesDetailActivity::class.java)
            .putExtra(DallatixSeriesDetailActivity.SERIES_ID, 1)
        val series = Robolectric.buildActivity(DallatixSeriesDetailActivity::class.java, intent).setup().get()

        waitFor("the series") { series.findViewById<Toolbar>(R.id.toolbar)?.title == "Fundamentos da fé" }
        waitFor("its sermons") { series.rows(R.id.dallatix_series_detail_dallatix_list_fragment) == 3 }
        series.tapRow(R.id.dallatix_series_detail_dallatix_list_fragment, R.id.dallatix_list_fragment_recycler, 0)

        val opened = shadowOf(series).nextStartedActivityForResult
        assertEquals(DallatixDetailActivity::class.java.name, opened.intent.component!!.className)
        assertEquals(1, opened.intent.getIntExtra("br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_id", 0))
        assertEquals(DallatixNavigation.REQUEST_DALLATIX_DETAIL, opened.requestCode)
    }
}
