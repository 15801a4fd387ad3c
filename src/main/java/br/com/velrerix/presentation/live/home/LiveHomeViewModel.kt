/*
 * Loads the live home screen and pages more transmissions, exposing each result as LiveData.
 * Construction runs loadHome, which posts Processing and calls the home use case. On success it
 * publishes the mapped channels and first transmission page, posts an empty-state event when both
 * are empty, and stores the page cursor in nextPage. loadNextTransmissions passes that cursor to
 * the search use case and replaces it with each response's meta. Errors on either path get their
 * text from resolveErrorMessage.
 */
package br.com.velrerix.presentation.live.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.interactor.LiveHomeUseCase
import app.interactor.SearchUseCase
import app.livedata.Event
import app.mapper2.ListMapper
import app.paging.PageMeta
import app.paging.PagedList
import app.paging.hasNextPage
import br.com.velrerix.common.model.Result
import br.com.velrerix.presentation.base.extensions.getFormattedString
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.xmission.R
import data.response.Resource
import kotlinx.coroutines.launch
import live.model.LiveChannel
import live.model.LiveHome
import live.model.LiveTransmission

class LiveHomeViewModel(
    private val getLiveHomeUseCase: LiveHomeUseCase,
    private val getLiveTransmissions: SearchUseCase,
    private val channelsMapper: ListMapper<LiveChannel, LiveChannelUI>,
    private val transmissionsMapper: ListMapper<LiveTransmission, LiveTransmissionUI>,
    application: Application
) : AndroidViewModel(application) {

    private val _homeState = MutableLiveData<Event<Resource<Boolean>>>()
    val homeState: LiveData<Event<Resource<Boolean>>> = _homeState

    private val _channels = MutableLiveData<List<LiveChannelUI>>()
    val channels: LiveData<List<LiveChannelUI>> = _channels

    private val _transmissions = MutableLiveData<Resource<List<LiveTransmissionUI>?>>()
    val transmissions: LiveData<Resource<List<LiveTransmissionUI>?>> = _transmissions

    private val _selectedChannel = MutableLiveData<Event<LiveChannelUI>>()
    val selectedChannel: LiveData<Event<LiveChannelUI>> = _selectedChannel

    private val _emptyState = MutableLiveData<Event<Boolean>>()
    val emptyState: LiveData<Event<Boolean>> = _emptyState

    /**
     * Cursor for the next transmissions page; it stays null until the home load succeeds, so
     * before then hasNextPage returns false and search receives null.
     */
    private var nextPage: PageMeta? = null

    init {
        loadHome()
    }

    //region use case function
    fun loadHome() {
        viewModelScope.launch {
            _homeState.postValue(Event(Resource.Processing()))
            when (val result = getLiveHomeUseCase.getLiveHome()) {
                is Result.Success -> applyHomeResult(result.data)
                is Result.Error -> postHomeErrorMessage(result.type, result.errorMessage)
            }
        }
    }

    fun loadNextTransmissions() {
        viewModelScope.launch {
            // Processing is posted before the request so isTransmissionsLoading can see it.
            // postValue applies later on the main thread, so a check straight after this call may
            // still read the old state.
            _transmissions.postValue(Resource.Processing())

            when (val result = getLiveTransmissions.search(nextPage)) {
                is Result.Success -> applyNextTransmissionsResult(result)
                is Result.Error -> postTransmissionsErrorMessage(result.type, result.errorMessage)
            }
        }
    }
    //endregion

    //region states
    private fun postHomeErrorMessage(type: Result.Error.Type, errorMessage: String?) =
        _homeState.postValue(Event(Resource.Error(resolveErrorMessage(type, errorMessage))))

    private fun postTransmissionsErrorMessage(type: Result.Error.Type, errorMessage: String?) =
        _transmissions.postValue(Resource.Error(resolveErrorMessage(type, errorMessage)))
    //endregion

    //region results
    private fun applyHomeResult(liveHome: LiveHome) {
        val channelsUI = channelsMapper.map(liveHome.channels)
        _channels.postValue(channelsUI)

        val transmissionsUI = transmissionsMapper.map(liveHome.transmissions.items)
        _transmissions.postValue(Resource.Processed(transmissionsUI))

        // The empty-state event fires only when both lists are null or empty; otherwise nothing is
        // posted, so observers keep whatever value they last received.
        if (channelsUI.isNullOrEmpty() && transmissionsUI.isNullOrEmpty()) {
            _emptyState.postValue(Event(true))
        }

        nextPage = liveHome.transmissions.meta

        _homeState.postValue(Event(Resource.Processed(true)))
    }

    private fun applyNextTransmissionsResult(transmissions: Result.Success<PagedList<LiveTransmission>>) {
        nextPage = transmissions.data.meta
        val transmissionsUI = transmissionsMapper.map(transmissions.data.items)
        // Each page replaces the transmissions value with only that page's items, so any build-up
        // of the list across pages is left to the observer.
        _transmissions.postValue(Resource.Processed(transmissionsUI))
    }
    //endregion

    fun isTransmissionsLoading(): Boolean = _transmissions.value is Resource.Processing

    fun selectLiveChannel(channel: LiveChannelUI) {
        // Taps on channels that are not live are ignored.
        if (channel.isLive) {
            _selectedChannel.postValue(Event(channel))
        }
    }

    fun hasNextPage(): Boolean =
        nextPage?.hasNextPage ?: false

    private fun resolveErrorMessage(type: Result.Error.Type, errorMessage: String?): String {
        // A non-blank message from the use case is used as is; otherwise NETWORK errors get the
        // internet-error string and every other type gets the generic error string.
        val errorMessageValue = if (errorMessage.isNullOrBlank()) {
            when (type) {
                Result.Error.Type.NETWORK -> getFormattedString(R.string.live_home_msg_internet_error)
                else -> getFormattedString(R.string.live_home_msg_error)
            }
        } else errorMessage

        return errorMessageValue
    }

    fun reloadHome() = loadHome()
}
