/*
 * Loads the home through HomeProUseCase and exposes it as LiveData for the home screens, which
 * subclass this view model to turn a loaded Home into their own state. The hosting lifecycle
 * drives it: onCreate starts the load and the push id sync, and reload and onHomeClick load again.
 * Subclasses write the protected mutable fields, and the screens read the read-only views. The
 * nomenclature refresh and the store's update check run only while something observes them.
 */
package br.com.velrerix.presentation.home

import analytics.SessionManager
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.usecase.CheckCacheExpiry
import app.usecase.FetchNomenclatures
import app.usecase.SaveLastUpdate
import app.usecase.SaveNomenclatures
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.usecase.user.UpdateUserUseCase
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.xmission.R
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestUpdateFlow
import data.response.BannerUI
import data.response.Resource
import home.model.Home
import home.model.HomeBanner
import home.model.HomeNews
import homeusecase.HomeProUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import news.News
import br.com.velrerix.domain.model.nomeclature.Nomenclature

/**
 * Shared state of the home screens. The home is loaded when the hosting activity is created (the
 * activity adds this view model as its lifecycle observer) and again on [reload]; while loading
 * the state is Processing, then Processed with what the home holds (the subclass publishes it in
 * [onHomeLoaded]) or Error with the server's message. On the same creation the session user's
 * push id is synchronised and, when their cache is older than 12 hours, the nomenclatures are
 * fetched and stored.
 */
abstract class HomeViewModel(
    private val homeUseCase: HomeProUseCase,
    private val getNomenclaturesUseCase: FetchNomenclatures,
    private val updateNomenclaturesUseCase: SaveNomenclatures,
    private val checkTimeToUpdateNomenclatures: CheckCacheExpiry,
    private val setTimeToUpdateNomenclatures: SaveLastUpdate,
    private val updateUserUseCase: UpdateUserUseCase,
    private val appUpdateManager: AppUpdateManager,
    application: Application,
) : AndroidViewModel(application), LifecycleObserver {

    /**
     * Each public LiveData below is the read-only view of the protected mutable one above it, so
     * only this class and its subclasses can publish values.
     */
    protected val headerTitleMutable = MutableLiveData<String?>()
    val headerTitle: LiveData<String?> get() = headerTitleMutable

    protected val stateMutable = MutableLiveData<Resource<HomeStarterState>>()
    val state: LiveData<Resource<HomeStarterState>> get() = stateMutable

    protected val bannersMutable = MutableLiveData<List<BannerUI>>()
    val banners: LiveData<List<BannerUI>> get() = bannersMutable

    protected val newsMutable = MutableLiveData<List<News>>()
    val news: LiveData<List<News>> get() = newsMutable

    /**
     * Set by load from the home's notification summary, before onHomeLoaded runs.
     */
    protected val unreadCountMutable = MutableLiveData<Int>()
    val unreadCount: LiveData<Int> get() = unreadCountMutable

    /** The user in session, read anew on each access (login, logout and profile edits change it). */
    val user: BasicUserPerson?
        get() = SessionManager.getInstance().basicUserPerson

    fun getUserPerson(): BasicUserPerson? = user

    /**
     * Copies the name, image, video flag and link into the banner card model one to one.
     */
    protected val bannerConverter: (HomeBanner) -> BannerUI = { banner ->
        BannerUI(banner.name, banner.image, banner.isVideo, banner.url)
    }

    protected val newsConverter: (HomeNews) -> News = { item ->
        News(
            id = item.id,
            title = item.summary,
            subtitle = item.title,
            image = item.image,
            date = item.url,
            content = item.smallGroups?.mapNotNull { it.name },
            isExclusive = item.exclusiveContent,
        )
    }

    /**
     * Nomenclatures refreshed from the server when the stored ones are older than the cache
     * window; emits the fresh list after storing it and stamping the update time, nothing when
     * the cache is fresh or the fetch fails.
     */
    val nomenclatures: LiveData<List<Nomenclature>> = liveData(Dispatchers.IO) {
        // The liveData builder starts this block on the IO dispatcher when the LiveData first gets
        // an active observer, so no network work happens until a screen observes nomenclatures.
        if (checkTimeToUpdateNomenclatures.isCacheExpired()) {
            val result = getNomenclaturesUseCase.fetchNomenclatures()
            if (result is Result.Success) {
                updateNomenclaturesUseCase.saveNomenclatures(result.data.items)
                // The time is stamped only after a successful fetch and save, so a failed fetch
                // leaves the stamp unchanged and the next run fetches again.
                setTimeToUpdateNomenclatures.saveLastUpdate()
                emit(result.data.items)
            }
        }
    }

    /**
     * asLiveData collects the update flow only while this LiveData has active observers.
     */
    private val updateResult: LiveData<AppUpdateResult> = appUpdateManager.requestUpdateFlow().asLiveData()

    /** The store's answer about a newer version of the app. */
    fun getUpdateResult(): LiveData<AppUpdateResult> = updateResult

    /** Installs a downloaded update (the app restarts into it). */
    fun completeUpdate(result: AppUpdateResult.Downloaded) {
        // completeUpdate suspends, so it runs in viewModelScope, which ends together with the view
        // model.
        viewModelScope.launch { result.completeUpdate() }
    }

    /** Publishes a loaded home to the screen's LiveData; runs on the main thread. */
    abstract fun onHomeLoaded(home: Home)

    /**
     * Called by the lifecycle this observer is added to. Each ON_CREATE of that owner runs it
     * again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // A view model kept across a configuration change keeps what it already loaded.
        if (stateMutable.value == null || stateMutable.value is Resource.Error) {
            load()
        }
        // This runs on every creation, unlike load, so a recreated activity also resends the push
        // id.
        updateUser()
    }

    fun reload() {
        load()
    }

    /** A link or tap that leads to the home shows it with fresh content. */
    fun onHomeClick() {
        load()
    }

    /**
     * Counts the home's lists. For example, 2 banners, 0 lives and no highlighted sermon give
     * bannersCount 2, livesCount 0 and lastDallatixPresent false.
     */
    protected fun convertHome(home: Home): HomeStarterState = HomeStarterState(
        lastDallatixPresent = home.highlightedDallatix != null,
        preachesCount = home.preaches.size,
        bannersCount = home.banners.size,
        newsCount = home.news.size,
        hasMoreNews = home.hasMoreNews,
        livesCount = home.lives.size,
    )

    private fun load() {
        // Processing is set synchronously, before the launch. A repeated onCreate during loading
        // therefore sees a non-null, non-error state and does not start a second load.
        stateMutable.value = Resource.Processing()
        viewModelScope.launch {
            // On Success this method does not write the state: onHomeLoaded must publish it, or
            // the screen stays at Processing.
            when (val result = homeUseCase()) {
                is Result.Success -> {
                    // The unread count is set before onHomeLoaded, so a subclass that reads
                    // unreadCount there already sees the new value.
                    unreadCountMutable.value = result.data.notification.totalUnread
                    onHomeLoaded(result.data)
                }
                is Result.Error -> stateMutable.value = Resource.Error(errorMessage(result))
            }
        }
    }

    /**
     * The server's message wins. Without one, a network error type gives the no-connection text
     * and any other type gives the generic text.
     */
    private fun errorMessage(error: Result.Error): String {
        val app = getApplication<Application>()
        return error.errorMessage
            ?: if (error.type == Result.Error.Type.NETWORK) {
                app.getString(R.string.error_internet_unavailable)
            } else {
                app.getString(R.string.error_internet_generic)
            }
    }

    /**
     * Sends the user's new push id to the server and keeps the updated user in the session. The
     * answer is stored on the main thread, where a logout clears the session, and only while the
     * session still holds that user: one arriving after a logout (an inactive church's) is dropped.
     */
    private fun updateUser() {
        viewModelScope.launch {
            updateUserUseCase.updateUser().collect { result: Result<BasicUserPerson> ->
                val current = SessionManager.getInstance().basicUserPerson
                // Ids are compared, not instances, so the same user's fresh data is kept even if
                // the session object was replaced in the meantime.
                if (result is Result.Success<BasicUserPerson> && current != null && current.id == result.data.id) {
                    SessionManager.getInstance().basicUserPerson = result.data
                }
            }
        }
    }
}
