/*
 * Shows the home news as a two-column grid of cards inside the layout provided by HomeProFragment.
 * The adapter's two callbacks open NewsDetailActivity for a tapped card, or route a star tap
 * through retryLoad to showExclusiveContentDialog. fetchHomeData only attaches the adapter, grid
 * layout and spacing to homeRecyclerView.
 */
package br.com.velrerix.presentation.home.pro.grid

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.home.pro.HomeProFragment
import br.com.velrerix.presentation.news.detail.NewsDetailActivity
import br.com.velrerix.xmission.R
import app.ui.decoration.GridSpacingItemDecoration

open class HomeProGridFragment : HomeProFragment() {

    /**
     * The lambdas capture the fragment and call requireActivity only when a card is tapped, so the
     * adapter can be built with the fragment instance.
     */
    override val adapter = NewsAdapter(
        { news -> NewsDetailActivity.start(requireActivity(), news.id.toInt(), news.subtitle, news.image, news.date, news.content) },
        { retryLoad(this) }
    )

    override fun setPlayerVisible(visible: Boolean) {
        // Only showing is handled: passing false leaves the button in whatever state it already
        // had.
        if (visible) {
            binding.button.show()
        }
    }

    override fun fetchHomeData() {
        binding.homeRecyclerView.adapter = adapter
        binding.homeRecyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            val marginSmall = resources.getDimension(R.dimen.padding_or_margin_micro).toInt()
            // The span count of 2 matches the GridLayoutManager above, so the spacing is computed
            // per column of this grid.
            addItemDecoration(GridSpacingItemDecoration(2, marginSmall, true))
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
    }

    companion object {
        /**
         * The bundle is empty; the fragment reads no arguments here.
         */
        fun newInstance(): Fragment {
            val bundle = Bundle()
            val fragment: Fragment = HomeProGridFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Despite its name, this only opens the exclusive-content dialog, reached from a star tap
         * in the adapter.
         */
        private fun retryLoad(fragment: HomeProGridFragment) {
            fragment.showExclusiveContentDialog()
        }
    }
}
