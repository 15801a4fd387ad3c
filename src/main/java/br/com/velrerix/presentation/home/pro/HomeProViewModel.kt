/*
 * Extends the shared home view model. The base calls onHomeLoaded with a loaded Home, which is
 * fanned out into the header title, featured item, highlights, banners, news, processed screen
 * state and a radio list. share() sends a fixed donation-section share request on a background
 * coroutine and reports loading, success or error through shareResultData.
 */
package br.com.velrerix.presentation.home.pro

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.share.ShareSection
import br.com.velrerix.domain.usecase.user.UpdateUserUseCase
import br.com.velrerix.presentation.home.HomeViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import home.model.Home
import homeusecase.HomeProPreachesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.usecase.CheckCacheExpiry
import app.usecase.FetchNomenclatures
import app.usecase.SaveLastUpdate
import app.usecase.SaveNomenclatures
import app.dallatix.Dallatix
import data.response.Resource
import data.response.Response
import share.ShareContent
import app.usecase.share.ShareUseCase

/**
 * Home view model for the pro layout: besides the shared home state it exposes the featured
 * dallatix, the dallatix highlights, the playable radios and the outcome of sharing the donation
 * section.
 */
class HomeProViewModel(
    homeUseCase: HomeProPreachesUseCase,
    getNomenclaturesUseCase: FetchNomenclatures,
    val shareUseCase: ShareUseCase,
    updateNomenclaturesUseCase: SaveNomenclatures,
    checkTimeToUpdateNomenclatures: CheckCacheExpiry,
    setTimeToUpdateNomenclatures: SaveLastUpdate,
    updateUserUseCase: UpdateUserUseCase,
    appUpdateManager: AppUpdateManager,
    application: Application,
) : HomeViewModel(
    homeUseCase,
    getNomenclaturesUseCase,
    updateNomenclaturesUseCase,
    checkTimeToUpdateNomenclatures,
    setTimeToUpdateNomenclatures,
    updateUserUseCase,
    appUpdateManager,
    application,
) {

    private val highlightsMutable = MutableLiveData<List<Dallatix>>()
    val highlights: LiveData<List<Dallatix>> get() = highlightsMutable
    private val featuredMutable = MutableLiveData<Dallatix>()
    val featured: LiveData<Dallatix> get() = featuredMutable
    /**
     * Stays null when the home payload has no radio list, because the safe calls below pass the
     * null through.
     */
    private val radiosMutable = MutableLiveData<List<HomeProRadio>?>()
    val radios: LiveData<List<HomeProRadio>?> get() = radiosMutable

    private val shareResult = MutableLiveData<Response<ShareContent>>()
    val shareResultData: LiveData<Response<ShareContent>> = shareResult

    /**
     * Writes with setValue, so it must run on the main thread; state becomes Processed before
     * radios is set, so an observer reacting to state still sees the previous radio list.
     */
    override fun onHomeLoaded(home: Home) {
        // Null when there is no user or the user has no tertiary group.
        headerTitleMutable.value = user?.tertiaryGroup?.name
        featuredMutable.value = home.highlightedDallatix
        highlightsMutable.value = home.preaches
        bannersMutable.value = home.banners.map(bannerConverter::invoke)
        newsMutable.value = home.news.map(newsConverter::invoke)
        stateMutable.value = Resource.Processed(convertHome(home))

        // Only radios with a stream url can be played
        radiosMutable.value = home.radios?.filter { radio -> radio.url != null }?.map { HomeProRadio(it) }
    }

    fun share() {
        // Set synchronously with setValue, so share() must be called from the main thread;
        // observers see loading before the request starts.
        shareResult.value = Response.loading()

        // The share call runs on the IO dispatcher, so the results are posted to the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // The request is the same on every call: content id 1 in the donation section, with no
            // url, subgroup or content name.
            val result = shareUseCase(
                ShareContent(
                    contentId = 1,
                    shareUrl = null,
                    section = ShareSection.DONATION.value,
                    subgroup = null,
                    contentName = null
                )
            )

            // Any other Result subtype posts nothing, which leaves shareResultData at loading.
            if (result is Result.Success) {
                shareResult.postValue(Response.success(result.data))
            } else if (result is Result.Error) {
                // The use case's error details are dropped here, so observers only learn that
                // sharing failed.
                shareResult.postValue(Response.error(Throwable("")))
            }
        }
    }
}
