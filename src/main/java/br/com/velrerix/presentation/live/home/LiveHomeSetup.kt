/*
 * Extension functions on the live home binding that set up its channel list, single-channel card
 * and transmission list. Channels appear in a horizontal list that settles on one item at a time.
 * The single-channel card is drawn flat and hands its channel to the click callback. Paging of
 * transmissions is driven by scrolling of viewContent rather than the list itself.
 */
package br.com.velrerix.presentation.live.home

import android.os.Build
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import databinding.LiveHomeBinding
import scroll.EndlessScrollListener
import app.ui.decoration.MarginItemDecoration
import app.ui.decoration.HorizontalSpacingDecoration
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.xmission.R

/**
 * Configure the channels list of live home.
 *
 * @param channelsAdapter live channels adapter.
 */
fun LiveHomeBinding.setupChannelsList(channelsAdapter: LiveChannelAdapter) {
    rcvChannels.layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
    rcvChannels.adapter = channelsAdapter
    rcvChannels.addItemDecoration(
        MarginItemDecoration(rcvChannels.resources.getDimensionPixelOffset(R.dimen.space_4x), false)
    )
    rcvChannels.addItemDecoration(
        HorizontalSpacingDecoration(rcvChannels.resources.getDimensionPixelOffset(R.dimen.space_2x), 0)
    )

    // Each fling settles on one whole channel item, giving page-by-page browsing.
    PagerSnapHelper().attachToRecyclerView(rcvChannels)
}

/**
 * Configure views for show the option to initial channel.
 * @param channelUI panel channel item.
 * @param onClickListener on panel channel clickListener.
 */
fun LiveHomeBinding.setupChannelCard(channelUI: LiveChannelUI, onClickListener: (LiveChannelUI) -> Unit) {
    viewSingleChannel.cardView.radius = 0f
    viewSingleChannel.cardView.strokeWidth = 0

    // The elevation property exists only from API 21, hence the version guard.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        viewSingleChannel.cardView.elevation = 0f
    }

    viewSingleChannel.liveChannel = channelUI
    viewSingleChannel.cardView.setOnClickListener { onClickListener.invoke(channelUI) }

    viewSingleChannel.cardView.show()
}

/**
 * Configure the transmission list of live home.
 * @param transmissionAdapter live transmission adapter.
 */
fun LiveHomeBinding.setupTransmissionsList(
    transmissionAdapter: LiveTransmissionAdapter,
    isLoading: () -> Boolean,
    onLoadMore: () -> Unit
) {
    rcvTransmissions.adapter = transmissionAdapter

    rcvTransmissions.addItemDecoration(DividerItemDecoration(root.context, DividerItemDecoration.VERTICAL))
    // With nested scrolling off, the list scrolls along with viewContent, so paging must hang on
    // viewContent's listener below.
    rcvTransmissions.isNestedScrollingEnabled = false

    // The listener takes whatever layout manager rcvTransmissions holds at this moment, because
    // none is assigned here.
    viewContent.setOnScrollChangeListener(object : EndlessScrollListener(rcvTransmissions.layoutManager) {
        override fun onScrolled(page: Int, totalItemsCount: Int) {
            // Page and item count are ignored; the caller tracks which page comes next.
            onLoadMore.invoke()
        }

        override fun isLoading(): Boolean {
            // Asks the caller each time, so no new load starts while one is still running.
            return isLoading.invoke()
        }
    })
}
