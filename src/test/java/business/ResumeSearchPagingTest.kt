/*
 * Runs the résumé search from JobsActivity with typed text and waits for the first page. It then
 * imitates the end of a scroll so the fragment's own scroll listener asks for the next page. The
 * final list is both pages joined in order.
 */
package business

import android.view.View
import android.widget.AbsListView
import br.com.velrerix.presentation.business.JobsActivity
import br.com.velrerix.xmission.R
import business.jobs.ScreenSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** The résumé search's later pages, asked by scrolling to the end of the list, keep the typed text. */
@RunWith(RobolectricTestRunner::class)
class ResumeSearchPagingTest {

    @Before
    fun setUp() {
        BusinessSupport.start()
        ScreenSupport.deviceAt(-23.5614, -46.6559)
    }

    @Test
    fun scrollingToTheEndBringsTheNextPageOfTheSameSearch() {
        Robolectric.buildActivity(JobsActivity::class.java).setup().get().let { screen ->
            screen.searchEditText.setText("vendas")
            screen.findViewById<View>(R.id.imgLupa)!!.performClick()
            val fragment = screen.curriculoFragment
            // loadingMore false together with a non-empty list means the first page has arrived
            // and no load is still pending.
            ScreenSupport.awaitMain { !fragment.loadingMore && screen.curriculos.isNotEmpty() }

            // The user scrolls to the last row and lets go: the list tells its scroll listener.
            val list = fragment.resumeList
            // The selection only takes effect after a layout pass on the main looper, hence the
            // wait on lastVisiblePosition below.
            list.setSelection(list.count - 1)
            ScreenSupport.awaitMain { list.lastVisiblePosition == list.count - 1 }
            // ListView offers no getter for its scroll listener, so the listener is read from
            // AbsListView's mOnScrollListener field by reflection. It is then called with
            // SCROLL_STATE_IDLE as if the user let go at the last row.
            ReflectionHelpers.getField<AbsListView.OnScrollListener>(list, "mOnScrollListener")
                .onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
            // The next-page load sets loadingMore while it runs. Waiting until it is false again
            // means the appended page is in curriculos.
            ScreenSupport.awaitMain { !fragment.loadingMore }
            assertEquals(listOf("Ana Lima", "Carla Dias", "Elisa Prado", "Fábio Nunes"), screen.curriculos.map { it.nome })
        }
    }
}
