/*
 * Shows the home news as one horizontal row, with an optional trailing "see more" card. The
 * adapter's three callbacks open NewsDetailActivity for a card, NewsListActivity for "see more",
 * and the exclusive-content dialog for a star tap. setPlayerVisible toggles the "see more" slot,
 * and fetchHomeData sets the list's top margin, adapter, horizontal layout and decorations.
 */
package br.com.velrerix.presentation.home.pro.horizontal

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.velrerix.presentation.home.pro.HomeProFragment
import br.com.velrerix.presentation.news.detail.NewsDetailActivity
import br.com.velrerix.presentation.news.list.NewsListActivity
import br.com.velrerix.xmission.R
import app.ui.decoration.DividerItemDecoration
import app.ui.decoration.SpacingItemDecoration

class HomeProHorizontalFragment : HomeProFragment() {

    override val adapter = HorizontalNewsAdapter(
        { news -> NewsDetailActivity.start(requireActivity(), news.id.toInt(), news.subtitle, news.image, news.date, news.content) },
        { NewsListActivity.start(requireActivity()) },
        { retryLoad(this) }
    )

    override fun setPlayerVisible(visible: Boolean) {
        // Unlike the grid, false here hides the slot again, through the adapter's change check.
        adapter.setSeeMoreVisible(visible)
    }

    /**
     * The cast requires homeRecyclerView to sit in a ConstraintLayout, or it throws
     * ClassCastException. addItemDecoration appends, so each call adds another divider and
     * spacing.
     */
    override fun fetchHomeData() {
        (binding.homeRecyclerView.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            resources.getDimension(R.dimen.padding_or_margin_small).toInt()

        binding.homeRecyclerView.apply {
            // Inside apply, a bare adapter names the RecyclerView's property, so the qualified
            // reference is needed to pick the fragment's.
            adapter = this@HomeProHorizontalFragment.adapter

            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            val dividerSize = resources.getDimension(R.dimen.padding_or_margin_medium).toInt()
            addItemDecoration(DividerItemDecoration(dividerSize))

            val paddingOrMargin = resources.getDimension(R.dimen.padding_or_margin_normal).toInt()
            addItemDecoration(SpacingItemDecoration(bottom = paddingOrMargin))

            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
    }

    companion object {
        /**
         * Despite its name, this only opens the exclusive-content dialog.
         */
        private fun retryLoad(fragment: HomeProHorizontalFragment) { fragment.showExclusiveContentDialog() }
    }
}
