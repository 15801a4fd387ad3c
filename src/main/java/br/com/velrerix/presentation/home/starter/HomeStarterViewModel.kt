/*
 * Feeds the starter home screen. When the inherited loading delivers a Home, onHomeLoaded spreads
 * its parts across LiveData fields, most of which are kept by HomeViewModel, and adds a list of
 * radios. It also runs sharing: share posts a loading state, calls the share use case on the IO
 * dispatcher and posts the outcome to shareStateLiveData. shareApp and shareDonation call it with
 * a fixed section. Nomenclature groups are exposed directly from the observing use case.
 */
package br.com.velrerix.presentation.home.starter

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import homeusecase.HomeProUseCase
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import br.com.velrerix.domain.model.share.ShareSection
import br.com.velrerix.domain.usecase.user.UpdateUserUseCase
import br.com.velrerix.presentation.home.HomeViewModel
import br.com.velrerix.presentation.home.pro.HomeProRadio
import com.google.android.play.core.appupdate.AppUpdateManager
import data.response.Resource
import data.response.Response
import home.model.Home
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.usecase.CheckCacheExpiry
import app.usecase.FetchNomenclatures
import app.usecase.ObserveNomenclatureGroup
import app.usecase.SaveLastUpdate
import app.usecase.SaveNomenclatures
import app.usecase.share.ShareUseCase
import share.ShareContent

class HomeStarterViewModel(
    homeUseCase: HomeProUseCase,
    getNomenclaturesUseCase: FetchNomenclatures,
    updateNomenclaturesUseCase: SaveNomenclatures,
    setTimeToUpdateNomenclatures: SaveLastUpdate,
    private val listNomenclaturesUseCase: ObserveNomenclatureGroup,
    private val checkTimeToUpdateNomenclatures: CheckCacheExpiry,
    val shareUseCase: ShareUseCase,
    updateUserUseCase: UpdateUserUseCase,
    appUpdateManager: AppUpdateManager,
    application: Application
) : HomeViewModel(
    homeUseCase,
    getNomenclaturesUseCase,
    updateNomenclaturesUseCase,
    checkTimeToUpdateNomenclatures,
    setTimeToUpdateNomenclatures,
    updateUserUseCase,
    appUpdateManager,
    application
) {

    private val proItemsMutable = MutableLiveData<List<HomeProRadio>>()
    val proItems: LiveData<List<HomeProRadio>>
        get() = proItemsMutable

    private val shareState = MutableLiveData<Response<ShareContent>>()
    val shareStateLiveData: LiveData<Response<ShareContent>> = shareState

    private val appShareSection = ShareSection.APP
    private val donationShareSection = ShareSection.DONATION

    /**
     * Obtained once when the view model is built, so the screen keeps observing this same LiveData
     * for the view model's whole lifetime.
     */
    val nomenclatureGroups: LiveData<NomenclatureGroup> = listNomenclaturesUseCase.observeNomenclatureGroup()

    /**
     * Every field is set with postValue, which can be called from any thread and delivers on the
     * main thread; a later post replaces one not yet delivered.
     */
    override fun onHomeLoaded(home: Home) {
        unreadCountMutable.postValue(home.notification.totalUnread)
        bannersMutable.postValue(home.banners.map { banner -> bannerConverter.invoke(banner) })
        newsMutable.postValue(home.news.map { news -> newsConverter.invoke(news) })
        stateMutable.postValue(Resource.Processed(convertHome(home)))
        // Radios without a url are dropped before wrapping; when home.radios is null the chain
        // yields null, and that null is what proItems receives.
        proItemsMutable.postValue(home.radios?.filter { it.url != null }?.map { HomeProRadio(it) })
    }

    fun share(section: ShareSection) {
        // Posted before the coroutine starts, so observers can show loading while the share
        // request runs on the IO dispatcher.
        shareState.postValue(Response.loading())
        viewModelScope.launch(Dispatchers.IO) {
            val shareResult = shareUseCase.share(
                ShareContent(1, null, section.value, null, null)
            )

            // Success forwards the returned content; the error branch posts an error state without
            // the details carried by Result.Error.
            when (shareResult) {
                is Result.Success -> {
                    shareState.postValue(Response.success(shareResult.data))
                }

                is Result.Error -> {
                    shareState.postValue(Response.error(Throwable("")))
                }
            }
        }
    }

    fun shareApp() {
        share(appShareSection)
    }

    fun shareDonation() {
        share(donationShareSection)
    }
}
