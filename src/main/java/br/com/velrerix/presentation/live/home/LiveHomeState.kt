package br.com.velrerix.presentation.live.home

import databinding.LiveHomeBinding
import app.util3.DrawableLoader
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.xmission.R

/**
 *  Show loading components and hide error and content components.
 */
fun LiveHomeBinding.showLoading() {
    viewContent.hide()
    viewError.container.hide()
    viewLoading.root.show()
}

/**
 *  Show home content components and hide loading and error components.
 */
fun LiveHomeBinding.showContent() {
    viewContent.show()
    viewError.container.hide()
    viewLoading.root.hide()
}

/**
 * Used when there are no channels and no transmissions: it hides both channel views and the
 * upcoming label and shows the empty message.
 */
fun LiveHomeBinding.showHomeContent() {
    hideChannels()
    showEmptyState()
    txtNextTransmissionsLabel.hide()
}

fun LiveHomeBinding.hideChannels() {
    viewSingleChannel.cardView.hide()
    rcvChannels.hide()
}

/**
 * Show empty components in transmission list.
 */
fun LiveHomeBinding.showEmptyState() {
    // The list is hidden so the empty message takes its place in the content area.
    rcvTransmissions.hide()
    viewEmpty.root.show()
    viewEmpty.imgEmpty.show()

    viewEmpty.imgEmpty.setImageDrawable(
        DrawableLoader.loadTinted(
            root.context,
            R.drawable.ic_live_feedback,
            R.color.on_background
        )
    )
    viewEmpty.txtEmpty.setText(R.string.live_home_hint_transmission_empty)
}

/**
 *  Show error components and hide loading and content components.
 */
fun LiveHomeBinding.showError(message: String, onRetryClickListener: () -> Unit) {
    viewContent.hide()
    viewLoading.root.hide()
    viewError.container.show()

    viewError.icon.setImageDrawable(
        DrawableLoader.loadTinted(
            root.context, R.drawable.ic_live_feedback,
            R.color.on_background
        )
    )

    viewError.label.text = message

    // Setup the button retry
    viewError.button.show()

    // Each call replaces the previous click listener, so only the latest retry action runs.
    viewError.button.setOnClickListener {
        onRetryClickListener.invoke()
    }
}
