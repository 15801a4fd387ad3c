/*
 * Switches the donation options screen between loading, error, empty and main content by showing
 * one container and hiding the other three. It also toggles the highlight, projects and account
 * groups independently.
 */
package br.com.velrerix.presentation.donation.options

import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.xmission.R
import app.databinding.AppBarState

/**
 * AppBarState extensions toggling the states of the donation options screen.
 */

fun AppBarState.showDonationEmptyState() {
    viewEmpty.containerEmpty.show()
    viewLoad.root.hide()
    donationViewContainerMain.hide()
    viewError.container.hide()
    // The empty state sets its fixed text, while the error state below sets the given message.
    viewEmpty.txtEmpty.setText(R.string.donation_type_empty_text)
}

fun AppBarState.showDonationErrorState(errorMessage: String) {
    viewLoad.root.hide()
    donationViewContainerMain.hide()
    viewEmpty.containerEmpty.hide()
    viewError.container.show()
    viewError.label.setText(errorMessage)
}

fun AppBarState.showDonationMainContent() {
    viewLoad.root.hide()
    viewError.container.hide()
    viewEmpty.containerEmpty.hide()
    donationViewContainerMain.show()
}

fun AppBarState.showDonationLoadingState() {
    viewLoad.root.show()
    donationViewContainerMain.hide()
    viewError.container.hide()
    viewEmpty.containerEmpty.hide()
}

/**
 * Group toggles leave the four state containers untouched, so they combine with any state.
 */
fun AppBarState.showDonationHighlightGroup() {
    donationGrpHighlight.show()
}

fun AppBarState.hideDonationHighlightGroup() {
    donationGrpHighlight.hide()
}

fun AppBarState.showDonationProjectsGroup() {
    donationGrpProjects.show()
}

fun AppBarState.hideDonationProjectsGroup() {
    donationGrpProjects.hide()
}

fun AppBarState.showDonationAccountGroup() {
    donationGrpAccount.show()
}

fun AppBarState.hideDonationAccountGroup() {
    donationGrpAccount.hide()
}
