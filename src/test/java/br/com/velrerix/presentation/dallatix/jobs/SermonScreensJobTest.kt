/*
 * Drives the sermon home, search, filter, series and sermon screens through Robolectric, against
 * routes seeded before each test. It polls until asynchronous loads settle. Each test builds real
 * activities, finds a list by walking from a container view down to its first RecyclerView, lays
 * it out so rows can be tapped, and checks the intents, extras and results the screens produce. A
 * private work manager on a single-thread executor is installed before each test and removed after
 * it.
 */
package br.com.velrerix.presentation.dallatix.jobs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import downloads.DownloadScreens
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import br.com.velrerix.presentation.dallatix.DallatixNavigation
import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.DallatixDetailActivity
import br.com.velrerix.presentation.dallatix.pages.dallatix_home.DallatixHomeActivity
import br.com.velrerix.presentation.dallatix.pages.dallatix_home.DallatixHomeFragment
import br.com.velrerix.presentation.dallatix.pages.dallatix_series_detail.DallatixSeriesDetailActivity
import br.com.velrerix.presentation.dallatix.pages.filter.DallatixSeriesFilterActivity
import br.com.velrerix.presentation.dallatix.pages.search.DallatixSeriesSearchActivity
import br.com.velrerix.presentation.event.EventScreens
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.service.MediaPlayerServiceImpl
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import br.com.velrerix.xmission.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.SermonRoutes
import java.util.concurrent.Executors

/**
 * The sermon screens on the app's own start (TestVelreRixApp: Koin, the binding mapper), answered
 * by the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SermonScreensJobTest {

    /**
     * Runs before each test, so every test starts from the same seeded data and a fresh work
     * manager.
     */
    @Before
    fun start() {
        // The routes are seeded first, so the screens built afterwards load these records.
        SermonRoutes.seed()
        val app = RuntimeEnvironment.getApplication()
        // A work manager of this test's own, whose workers really run (others may exist from earlier tests).
        val executor = Executors.newSingleThreadExecutor()
        // One executor serves both the configuration and the task executor, so queued work runs on
        // a real thread during the test.
        val config = Configuration.Builder().setExecutor(executor).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(executor)))
    }

    @After
    fun stop() {
        // Clearing the delegate keeps later tests from getting this test's work manager and
        // executor.
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * The await takes a producer that returns null until ready; true.takeIf turns the boolean
     * condition into that form. awaitRows relies on a failed wait being thrown as AssertionError.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        DownloadScreens.await(what) { true.takeIf { condition() } }
    }

    /** The list [list] inside [container]: a RecyclerView, or the first one inside that view. */
    private fun Activity.recycler(container: Int, list: Int): RecyclerView? =
        findViewById<View>(container)?.findViewById<View>(list)?.let(::firstRecycler)

    /**
     * Depth-first: the view itself if it is a RecyclerView, otherwise the first one found among
     * its children in child order.
     */
    private fun firstRecycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstRecycler(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A missing container, missing list or missing adapter all count as 0 rows, so a wait keeps
     * polling instead of throwing.
     */
    private fun Activity.rows(container: Int, list: Int = R.id.dallatix_list_fragment_recycler): Int =
        recycler(container, list)?.adapter?.itemCount ?: 0

    /** Waits until the list [list] in [container] holds [count] rows. */
    private fun Activity.awaitRows(what: String, container: Int, list: Int, count: Int) {
        // The failure is thrown again with the row count seen, so a timeout shows how far the list
        // got.
        try {
            waitFor(what) { rows(container, list) == count }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}: ${rows(container, list)} rows, not $count")
        }
    }

    /** Lays the list in [container] out and taps its row at [position]. */
    private fun Activity.tapRow(container: Int, list: Int, position: Int) {
        // The double bang makes a missing list fail right here.
        val recycler = recycler(container, list)!!
        recycler.scrollToPosition(position)
        // The exact 1080 by 1920 measure and layout give the list a size, so it binds the row at
        // the scrolled position and the view holder can be found.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        // When no holder is bound, the message lists the layout manager, size, child count and
        // visibility to show why.
        val holder = recycler.findViewHolderForAdapterPosition(position)
            ?: throw AssertionError("no row $position of ${recycler.adapter?.itemCount}: ${recycler.layoutManager}, ${recycler.width}x${recycler.height}, ${recycler.childCount} children, shown ${recycler.isShown}")
        holder.itemView.performClick()
    }

    /**
     * Each test builds the activities it needs itself.
     */
    @Test
    fun theSermonHomeLeavesLoadingOnceItsSectionsAnswerAndASeriesRowOpensTheSeries() {
        val home = Robolectric.buildActivity(DallatixHomeActivity::class.java).setup().get()
        val fragment = home.supportFragmentManager.findFragmentById(R.id.dallatix_home_fragment) as DallatixHomeFragment

        // This waits on the fragment's view model state rather than on views, so the chips and
        // lists are checked only after the sections have answered.
        waitFor("the sections") { fragment.viewModel.screenState.value?.status == Status.SUCCESS }
        val chips = home.requireViewById<ChipGroup>(R.id.dallatix_home_categories)
        // The chip texts must appear in exactly this order.
        assertEquals(listOf("Família", "Fé", "Jovens"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })

        // Recently added: the single-sermon series first (it opens its sermon), then "Fundamentos da fé".
        home.awaitRows("the recently added series", R.id.dallatix_home_recent_added_fragment, R.id.dallatix_series_list_recycler, 4)
        // Row 0 opens a sermon screen rather than a series, and it is started for a result.
        home.tapRow(R.id.dallatix_home_recent_added_fragment, R.id.dallatix_series_list_recycler, 0)
        val single = shadowOf(home).nextStartedActivityForResult
        assertEquals(DallatixDetailActivity::class.java.name, single.intent.component!!.className)
        // The expected id comes from the seeded records.
        assertEquals(6, single.intent.getIntExtra("br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_id", 0))
        home.tapRow(R.id.dallatix_home_recent_added_fragment, R.id.dallatix_series_list_recycler, 1)
        // nextStartedActivityForResult takes the latest start, so row 1's start is read separately
        // from row 0's.
        val series = shadowOf(home).nextStartedActivityForResult
        assertEquals(DallatixSeriesDetailActivity::class.java.name, series.intent.component!!.className)
        assertEquals(1, series.intent.getIntExtra(DallatixSeriesDetailActivity.SERIES_ID, 0))
    }

    /**
     * The term is searched on one search screen and then read back from a second one.
     */
    @Test
    fun aTypedTermGoesToTheHistoryAndTappingItFindsItsSeries() {
        val home = Robolectric.buildActivity(DallatixHomeActivity::class.java).setup().get()
        // The menu tap only records an intent; the search activity is then built from that intent.
        shadowOf(home).clickMenuItem(R.id.dallatix_home_action_search)
        val opened = shadowOf(home).nextStartedActivity
        val search = Robolectric.buildActivity(DallatixSeriesSearchActivity::class.java, opened).setup().get()
        // Idling the main looper runs what the new activity posted during setup, before the query
        // is set.
        shadowOf(Looper.getMainLooper()).idle()

        // The second argument false sets the text without submitting it, so the search comes from
        // the typed text alone.
        DownloadScreens.searchView(search).setQuery("família", false)
        // "Fundamentos da fé" is highlighted, and the search leaves highlighted series out.
        search.awaitRows("the series found", R.id.dallatix_series_list_fragment, R.id.dallatix_series_list_recycler, 1)
        // The term stays in the preaches' history once left standing for three seconds.
        val again = Robolectric.buildActivity(DallatixSeriesSearchActivity::class.java, opened).setup().get()
        // A second activity from the same intent must show the term in its history list, so the
        // history outlives the first activity.
        again.awaitRows("the saved term", R.id.search_fragment, R.id.search_fragment_recycler, 1)
        again.tapRow(R.id.search_fragment, R.id.search_fragment_recycler, 0)
        again.awaitRows("the series of the history's term", R.id.dallatix_series_list_fragment, R.id.dallatix_series_list_recycler, 1)
        // Tapping the history row also puts its term back into the search view.
        assertEquals("família", DownloadScreens.searchView(again).query.toString())
    }

    /**
     * This checks that a search with no matches clears the rows left from the earlier search.
     */
    @Test
    fun aSearchThatFindsNothingShowsTheEmptyMessageWithoutTheLastRows() {
        val search = Robolectric.buildActivity(DallatixSeriesSearchActivity::class.java).setup().get()
        // The looper is idled so the search view is in place before its query is set.
        shadowOf(Looper.getMainLooper()).idle()
        DownloadScreens.searchView(search).setQuery("família", false)
        search.awaitRows("the series found", R.id.dallatix_series_list_fragment, R.id.dallatix_series_list_recycler, 1)

        DownloadScreens.searchView(search).setQuery("nada disso", false)
        val message = search.requireViewById<View>(R.id.dallatix_series_list_fragment).requireViewById<TextView>(R.id.dallatix_series_list_message)
        // The message is polled by visibility because it appears only after the search answers.
        waitFor("the empty message") { message.visibility == View.VISIBLE }
        assertEquals(search.getString(R.string.dallatix_empty_list), message.text.toString())
        // A count of 0 shows the rows of the earlier search are gone, not just hidden behind the
        // message.
        assertEquals(0, search.rows(R.id.dallatix_series_list_fragment, R.id.dallatix_series_list_recycler))
    }

    /**
     * The search screen starts with no filter chosen.
     */
    @Test
    fun aFilterKeptByBackNarrowsTheSearchAndCloseDropsTheChoice() {
        val controller = Robolectric.buildActivity(DallatixSeriesSearchActivity::class.java).setup()
        val search = controller.get()
        // The looper is idled so the screen's posted setup is done before the first filter is
        // opened.
        shadowOf(Looper.getMainLooper()).idle()

        // Each call opens the filter screen from the search screen's add button, picks the
        // category at row [category], leaves by [leaveBy], then pauses and resumes the search
        // screen the way it would be when the filter screen closes over it.
        fun choose(category: Int, leaveBy: (Activity) -> Unit) {
            search.requireViewById<View>(R.id.dallatix_series_search_add_button).performClick()
            val opened = shadowOf(search).nextStartedActivity
            assertEquals(DallatixSeriesFilterActivity::class.java.name, opened.component!!.className)
            val filter = Robolectric.buildActivity(DallatixSeriesFilterActivity::class.java, opened).setup().get()
            // The filter's results view is itself the RecyclerView, and View.findViewById returns
            // the view when its own id matches, so the same id serves as both container and list.
            filter.awaitRows("the categories", R.id.dallatix_series_filter_results_view, R.id.dallatix_series_filter_results_view, 4)
            filter.tapRow(R.id.dallatix_series_filter_results_view, R.id.dallatix_series_filter_results_view, category)
            leaveBy(filter)
            // The search screen is checked only after this resume.
            controller.pause().resume()
        }

        // "Jovens", kept by the back button: only its two series are left, under one chip.
        choose(2) { it.requireViewById<View>(R.id.dallatix_series_filter_back_button).performClick() }
        // Only the two series in the chosen category remain.
        search.awaitRows("the narrowed series", R.id.dallatix_series_list_fragment, R.id.dallatix_series_list_recycler, 2)
        // One chip: only the choice kept by back.
        assertEquals(1, search.requireViewById<RecyclerView>(R.id.dallatix_series_search_filter_list).adapter!!.itemCount)

        // "Família" too, but closed: the kept choice stands alone.
        choose(0) { shadowOf(it).clickMenuItem(R.id.menu_close_item) }
        // Idles the main looper so whatever closing posted has run before the chip count is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Still one chip: the choice made before close was not kept.
        assertEquals(1, search.requireViewById<RecyclerView>(R.id.dallatix_series_search_filter_list).adapter!!.itemCount)
        search.awaitRows("the same series", R.id.dallatix_series_list_fragment, R.id.dallatix_series_list_recycler, 2)
    }

    /**
     * The sermon is opened the way a link would open it, without a session.
     */
    @Test
    fun aSermonOpenedByLinkShowsItsTextAndDownloadAndOnStopReportsThePlay() {
        // The id rides in the link's query rather than in an extra.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.velrerix/dallatix?id=9"))
            .setClass(RuntimeEnvironment.getApplication(), DallatixDetailActivity::class.java)
        // The controller is kept so the test can pause and stop the activity later.
        val controller = Robolectric.buildActivity(DallatixDetailActivity::class.java, intent).setup()
        val detail = controller.get()

        // The text is polled because it arrives asynchronously.
        waitFor("its text") { detail.findViewById<TextView>(R.id.dallatix_text_content)?.text?.contains("Carta à família") == true }
        // The related sermons are the others (eight seeded, less this one).
        waitFor("the related sermons") { detail.rows(R.id.dallatix_detail_related_list) == 8 }
        // Its own download (the record names one), under the second tab.
        detail.requireViewById<TabLayout>(R.id.dallatix_detail_tabs).getTabAt(1)!!.view.performClick()
        // android.R.id.content is the activity's whole content view, so the download list is found
        // wherever the tab placed it.
        waitFor("its download") { detail.rows(android.R.id.content, R.id.download_list_recycler_view) == 1 }

        // Back sets the result intent; the percent is read from it right after.
        detail.onBackPressed()
        val result = shadowOf(detail).resultIntent
        assertEquals(100.0, result.getDoubleExtra("br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_percent", -1.0), 0.0)

        // A text read counts as fully played: the stop sends it to the server.
        controller.pause().stop()
        // Plays are keyed first by user, "anonymous" here, then by sermon id.
        waitFor("the play report") { SermonRoutes.plays["anonymous"]?.get(9) != null }
        val play = SermonRoutes.plays["anonymous"]!![9]!!
        assertEquals("text", play.mediaType)
        // An equal current and total time means the sermon counts as fully played.
        assertEquals(1000, play.currentTime)
        assertEquals(1000, play.totalTime)
    }

    /**
     * Also opens a sermon from the series and checks how its screen starts.
     */
    @Test
    fun aSeriesShowsItsSermonsInOrderBesideTheirPicturesAndARowOpensTheSermonWithItsVideoCued() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DallatixSeriesDetailActivity::class.java)
            .putExtra(DallatixSeriesDetailActivity.SERIES_ID, 1)
        // The series id is passed as the extra that the series screen reads.
        val series = Robolectric.buildActivity(DallatixSeriesDetailActivity::class.java, intent).setup().get()

        // The toolbar title is set by the series fragment's show, so it marks the moment the
        // series has loaded.
        waitFor("the series") { series.findViewById<Toolbar>(R.id.toolbar)?.title == "Fundamentos da fé" }
        waitFor("its sermons") { series.rows(R.id.dallatix_series_detail_dallatix_list_fragment) == 3 }
        // Tapping lays the list out, which binds row 0 for the geometry check below.
        series.tapRow(R.id.dallatix_series_detail_dallatix_list_fragment, R.id.dallatix_list_fragment_recycler, 0)
        // The row's title stands beside its picture, not over it.
        val row = series.recycler(R.id.dallatix_series_detail_dallatix_list_fragment, R.id.dallatix_list_fragment_recycler)!!
            .findViewHolderForAdapterPosition(0)!!.itemView
        // The title's left edge must not be before the picture's right edge, so the two do not
        // overlap.
        assertTrue(row.requireViewById<View>(R.id.dallatix_list_item_title).left >= row.requireViewById<View>(R.id.dallatix_list_item_background).right)

        val opened = shadowOf(series).nextStartedActivityForResult
        assertEquals(DallatixDetailActivity::class.java.name, opened.intent.component!!.className)
        assertEquals(1, opened.intent.getIntExtra("br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_id", 0))
        // This request code is the one DallatixSeriesDetailFragment.onActivityResult answers by
        // loading the series again.
        assertEquals(DallatixNavigation.REQUEST_DALLATIX_DETAIL, opened.requestCode)

        // "O que é a fé" has a video: the player cues it (the YouTube stand-in shows the cued id), above its tabs.
        val detail = Robolectric.buildActivity(DallatixDetailActivity::class.java, opened.intent).setup().get()
        // The cued id is read from the first child of the player view's first child, so this
        // depends on that nesting.
        fun cued() = ((detail.findViewById<ViewGroup>(R.id.viewPlayer)?.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? TextView)?.text
        // The expected id is the one the seeded record names.
        waitFor("its video") { cued() == "sermon00001" }
        val tabs = detail.requireViewById<TabLayout>(R.id.dallatix_detail_tabs)
        // Three tabs, in this order, with exactly these titles.
        assertEquals(listOf("Áudio", "Texto", "Downloads"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    /**
     * The series screen is rotated once it has loaded, and its sermons must show again.
     */
    @Test
    fun aSeriesTurnedWithTheDeviceStillShowsItsSermons() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DallatixSeriesDetailActivity::class.java)
            .putExtra(DallatixSeriesDetailActivity.SERIES_ID, 1)
        val controller = Robolectric.buildActivity(DallatixSeriesDetailActivity::class.java, intent).setup()
        waitFor("the series") { controller.get().findViewById<Toolbar>(R.id.toolbar)?.title == "Fundamentos da fé" }

        // The recreated fragment gets its series id back from its arguments. It is a new instance
        // whose lists-added flag starts false, so its lists are added again.
        val turned = controller.recreate().get()
        waitFor("its sermons again") { turned.rows(R.id.dallatix_series_detail_dallatix_list_fragment) == 3 }
    }

    /**
     * The sermon is played to its end twice, and the result after back must report all of it
     * heard.
     */
    @Test
    fun theAudioTabsSermonPlaysToItsEndAndATapPlaysItAgainFromItsStart() {
        // Robolectric runs no service by itself: the test creates the app's player service and hands its binder to bindService.
        val app = RuntimeEnvironment.getApplication()
        // The service is created by hand and its binder is registered for bindService, so the
        // screen's bind reaches this instance.
        val service = Robolectric.buildService(MediaPlayerServiceImpl::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerServiceImpl::class.java), service.onBind(null))
        // The sermon is again opened through a link, with its id in the query.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.velrerix/dallatix?id=1")).setClass(app, DallatixDetailActivity::class.java)
        val detail = Robolectric.buildActivity(DallatixDetailActivity::class.java, intent).setup().get()

        // "O que é a fé" opens on its Áudio tab; under Robolectric its stream plays to its end at once
        // (EventScreens.await lets the clock of the player's loop run).
        val play = EventScreens.await("the Áudio tab's play button") { detail.findViewById<ImageView>(R.id.dallatix_audio_play) }
        val bar = detail.requireViewById<SeekBar>(R.id.dallatix_audio_seek_bar)
        // The icon is told apart by the drawable resource it was created from.
        fun icon() = shadowOf(play.drawable).createdFromResId
        fun awaitTheEnd() = EventScreens.await("the end, with the play icon") {
            // The end means the play icon is showing, the bar has a length, and the bar is at that
            // length.
            true.takeIf { icon() == android.R.drawable.ic_media_play && bar.max > 0 && bar.progress == bar.max }
        }
        play.performClick()
        awaitTheEnd()

        // A tap plays it again from its start: with the clock held, the pause icon shows and the bar is back at 0.
        play.performClick()
        // Idling the main looper without moving the clock runs the tap's work but not the
        // playback, so the start state can be checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(android.R.drawable.ic_media_pause, icon())
        // Progress 0 shows playback began again from the start rather than staying at the end.
        assertEquals(0, bar.progress)
        awaitTheEnd()

        // At the end the audio became the medium whose progress counts: all of it was heard.
        detail.onBackPressed()
        // After the second full play, back still reports 100 percent.
        assertEquals(100.0, shadowOf(detail).resultIntent.getDoubleExtra("br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_percent", -1.0), 0.0)
    }
}
