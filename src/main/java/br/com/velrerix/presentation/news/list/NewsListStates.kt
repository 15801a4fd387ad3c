package br.com.velrerix.presentation.news.list

import databinding.NewsFragmentBinding
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show

fun NewsFragmentBinding.hideFilterError() {
    filterError.hide()
    filterErrorTryAgain.hide()
}

fun NewsFragmentBinding.showFilterError() {
    filterError.show()
    filterErrorTryAgain.show()
}

fun NewsFragmentBinding.resetAndShowList() {
    viewLoad.viewContainerLoad.hide()
    // The list is reset and then shown while the loading container stays hidden.
    rcvNews.f()
    rcvNews.r()
    rcvNews.show()
}

fun NewsFragmentBinding.refreshList() {
    viewLoad.viewContainerLoad.hide()
    rcvNews.e()
    rcvNews.f()
    rcvNews.show()
}

/**
 * A count of zero shows the loading container in place of the list; e() runs in both cases.
 */
fun NewsFragmentBinding.updateListState(count: Long) {
    if (count == 0L) {
        viewLoad.viewContainerLoad.show()
        rcvNews.hide()
    } else {
        rcvNews.show()
        rcvNews.s()
    }

    rcvNews.e()
}
