/*
 * Holds the home screen state: a navigation state that starts IDLE and a resource state that
 * starts loading. A retry only posts loading again.
 */
package br.com.velrerix.presentation.event.pages.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.RetryClickListener
import data.response.Response

class EventHomeViewModel : ViewModel(), RetryClickListener {

    val navigationState = MutableLiveData(HomeNavigation(EventHomeNavigationOptions.IDLE, null))

    private val mutableResourceState: MutableLiveData<Response<Any>> = MutableLiveData(Response.loading())
    val resourceState: MutableLiveData<Response<Any>>
        get() = mutableResourceState

    override fun onRetryClick() {
        mutableResourceState.postValue(Response.loading())
    }
}
