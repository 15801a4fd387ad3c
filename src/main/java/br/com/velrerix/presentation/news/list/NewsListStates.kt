/*
 * Extension helpers that switch the news screen between the loading container, the list and the
 * filter error, each pairing calls on FragmentNewsBinding views so callers only choose a state.
 */
package br.com.velrerix.presentation.news.list

import app.databinding.FragmentNewsBinding
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show

fun FragmentNewsBinding.hideFilterError() {
    filterError.hide()
    refreshButton.hide()
}

fun FragmentNewsBinding.showFilterError() {
    filterError.show()
    refreshButton.show()
}

fun FragmentNewsBinding.resetAndShowList() {
    viewLoad.root.hide()
    newsList.hideLoading()
    newsList.showError()
    newsList.show()
}

fun FragmentNewsBinding.refreshList() {
    viewLoad.root.hide()
    newsList.showContent()
    newsList.hideLoading()
    newsList.show()
}

/**
 * A count of zero shows the loading container in place of the list; showContent runs in both cases.
 */
fun FragmentNewsBinding.updateListState(count: Long) {
    // A count of 5 takes the else branch: the list is shown with its loading indicator before
    // showContent runs.
    if (count == 0L) {
        viewLoad.root.show()
        newsList.hide()
    } else {
        newsList.show()
        newsList.showLoading()
    }

    newsList.showContent()
}
