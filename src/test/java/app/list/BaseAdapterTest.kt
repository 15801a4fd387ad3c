/*
 * Exercises BaseAdapter's loading footer through a minimal two-item subclass. The footer adds one
 * position after the data and binds as a visible progress bar with its message hidden. Repeated
 * showFooter or hideFooter calls notify observers only on a real change.
 */
package app.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseAdapterTest {
    /**
     * A fixed count of 2, plain TextView holders and an empty bind, so only the adapter's own
     * footer logic is tested.
     */
    private class TwoItems : BaseAdapter() {
        override fun getDataCount() = 2
        override fun onCreateItemViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    @Test
    fun footerInflatesTheLoadingLayoutAfterTheData() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = TwoItems()
        adapter.showFooter()
        // Two data items plus the footer make 3, and the footer sits at index 2, right after the
        // last item.
        assertEquals(3, adapter.itemCount)
        assertEquals(adapter.TYPE_FOOTER, adapter.getItemViewType(2))

        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // The cast fails the test if the footer type creates any other holder.
        val holder = adapter.onCreateViewHolder(parent, adapter.TYPE_FOOTER) as BaseAdapter.LoadingViewHolder
        adapter.onBindViewHolder(holder, 2)
        assertEquals(View.VISIBLE, holder.container.visibility)
        assertEquals(View.VISIBLE, holder.progressBar.visibility)
        // While loading, the progress shows and the message stays hidden.
        assertEquals(View.GONE, holder.messageView.visibility)
    }

    @Test
    fun hideFooterRemovesThePositionShowFooterInserted() {
        val adapter = TwoItems()
        val changes = mutableListOf<String>()
        // Records each insert as "+position" and each removal as "-position".
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes += "+$positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes += "-$positionStart" }
        })
        adapter.showFooter()
        // A second showFooter must not insert again, and the second hideFooter below must not
        // remove again.
        adapter.showFooter()
        adapter.hideFooter()
        adapter.hideFooter()
        // Exactly one insert and one removal, both at position 2.
        assertEquals(listOf("+2", "-2"), changes)
        // Back to the two data items once the footer is hidden.
        assertEquals(2, adapter.itemCount)
    }
}
