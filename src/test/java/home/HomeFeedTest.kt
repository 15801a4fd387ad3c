/*
 * Checks that HomeProViewModel fills its banners, news, highlights, featured sermon, radios and
 * unread badge from the server's feed. It is wired to real Retrofit, repository and mapper classes
 * that talk to StandInServer. viewModel builds the whole chain for a given sermon count, and
 * loaded starts it with onCreate and pumps the main looper until the state settles; each test then
 * reads the view model's LiveData. Collaborators the home never calls are interface proxies from
 * fake that fail on any call. RequestInterceptor.tokenProvider is global, so a test that changes
 * it gets the previous provider back after it runs.
 */
package home

import analytics.SessionManager
import android.os.Looper
import app.mapper.DallatixMapper
import app.mapper.home.HomeBannerMapper
import app.mapper.home.HomeLiveMapper
import app.mapper.home.HomeMapper
import app.mapper.home.HomeNewsMapper
import app.mapper.home.HomeNotificationMapper
import app.mapper.home.HomeRadioMapper
import app.mapper2.ListMapper
import app.mapper2.NullableListMapperImpl
import app.mapper2.NullableMapperImpl
import app.repository.BasicUserPersonRepository
import app.repository.NomenclatureRepository
import app.repository.ShareContentRepository
import app.usecase.CheckCacheExpiry
import app.usecase.FetchNomenclatures
import app.usecase.SaveLastUpdate
import app.usecase.SaveNomenclatures
import app.usecase.share.ShareUseCase
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.repository.HomeRepositoryImpl
import br.com.velrerix.domain.usecase.user.UpdateUserUseCase
import br.com.velrerix.presentation.home.pro.HomeProViewModel
import com.google.gson.JsonObject
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import data.response.Resource
import homeusecase.HomeProPreachesUseCase
import interceptor.RequestInterceptor
import br.com.velrerix.data.network.service.RetrofitFactory
import br.com.velrerix.data.network.model.download.DownloadResponse
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.data.network.model.download.DownloadCategoryResponse
import br.com.velrerix.domain.model.download.DownloadCategory
import br.com.velrerix.data.network.model.dallatix.DallatixMediaProgressResponse
import app.dallatix.DallatixMediaProgress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Accounts
import standin.withTermsAccepted
import standin.NewsRoutes
import standin.StandInServer
import java.lang.reflect.Proxy
import java.util.Date

/** Job "Home": the pro home shows the stand-in server's feed. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    /**
     * Builds a java.lang.reflect.Proxy for interface T whose every call returns
     * answer(methodName); passing { error(it) } makes any call throw IllegalStateException naming
     * the method. The lambda is crossinline because it runs inside the proxy's handler, and T is
     * reified to get its Class.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * latestSermons goes straight to HomeProPreachesUseCase and caps the highlights: 2 yields
     * sermons 13 and 12, and 1 yields only 13.
     */
    private fun viewModel(latestSermons: Int): HomeProViewModel {
        val app = RuntimeEnvironment.getApplication()
        // The session is initialised before the view model or the interceptor reads it.
        SessionManager.init(app)
        // A real Retrofit service aimed at the shared StandInServer, so requests pass through
        // RequestInterceptor as they would in the app.
        val service = RetrofitFactory(StandInServer.shared.baseUrl).retrofit.create(GeneralService::class.java)
        // The home's sermons carry no downloads, categories or progress, so these lists are never mapped.
        val dallatixMapper = DallatixMapper(
            fake<ListMapper<DownloadResponse, Download>> { error(it) },
            fake<ListMapper<DownloadCategoryResponse, DownloadCategory>> { error(it) },
            fake<ListMapper<DallatixMediaProgressResponse, DallatixMediaProgress>> { error(it) },
        )
        val repository = HomeRepositoryImpl(
            service,
            HomeMapper(
                HomeNotificationMapper(), NullableListMapperImpl(HomeLiveMapper()), NullableListMapperImpl(HomeBannerMapper()),
                NullableListMapperImpl(HomeNewsMapper()), NullableMapperImpl(dallatixMapper), NullableListMapperImpl(dallatixMapper),
                NullableListMapperImpl(HomeRadioMapper()),
            ),
        )
        // Only getDate is answered, with the current time; any other call on the nomenclature
        // repository throws with the method's name. This one instance feeds all four nomenclature
        // use cases.
        val nomenclatures = fake<NomenclatureRepository> { name -> if (name == "getDate") Date() else error(name) }
        return HomeProViewModel(
            HomeProPreachesUseCase(repository, latestSermons),
            FetchNomenclatures(nomenclatures),
            ShareUseCase(fake<ShareContentRepository> { error(it) }),
            SaveNomenclatures(nomenclatures),
            CheckCacheExpiry(nomenclatures),
            SaveLastUpdate(nomenclatures),
            UpdateUserUseCase(fake<BasicUserPersonRepository> { error(it) }),
            AppUpdateManagerFactory.create(app),
            app,
        )
    }

    /**
     * onCreate starts the load. The loop idles the main looper so posted LiveData updates run, and
     * it stops on Processed, on Error or after 10 seconds. The state at that moment is returned
     * even if still loading, so the caller's assertion reports it.
     */
    private fun loaded(vm: HomeProViewModel): Resource<*>? {
        vm.onCreate()
        val end = System.currentTimeMillis() + 10000
        while (vm.state.value !is Resource.Processed<*> && vm.state.value !is Resource.Error && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return vm.state.value
    }

    /**
     * JUnit builds a new instance per test, so this captures the provider before the test body can
     * replace it.
     */
    private val sessionToken = RequestInterceptor.tokenProvider

    @After
    fun signOut() {
        RequestInterceptor.tokenProvider = sessionToken
    }

    @Test
    fun proHomeShowsPublishedBannersNewestNewsLatestSermonsAndPlayableRadios() {
        val vm = viewModel(latestSermons = 2)
        val state = loaded(vm)

        // The state's toString is the failure message, so an Error's content shows when this
        // fails.
        assertTrue(state.toString(), state is Resource.Processed<*>)
        assertEquals(listOf("Conferência de jovens", "Culto de domingo"), vm.banners.value!!.map { it.name })
        // First page of news, newest first, with more pages behind it ("see more" shown).
        assertEquals(listOf(5L, 4L, 3L, 2L), vm.news.value!!.map { it.id })
        assertTrue(vm.news.value!!.single { it.id == 2L }.isExclusive)
        val home = (state as Resource.Processed<*>).data as br.com.velrerix.presentation.home.HomeStarterState
        assertTrue(home.isPlayerVisible)
        assertTrue(home.isLiveButtonVisible)
        // The two latest published sermons; the featured one is the highlighted sermon.
        assertEquals(listOf(13, 12), vm.highlights.value!!.map { it.id })
        assertEquals(12, vm.featured.value!!.id)
        // Only radios with a stream are offered.
        assertEquals(listOf("Rádio Louvor", "Rádio Palavra"), vm.radios.value!!.map { it.title })
        // This test sets no token, so no user is known to the server and the badge is 0.
        assertEquals(0, vm.unreadCount.value)
    }

    @Test
    fun unreadBadgeCountsOnlyTheSessionUsersUnreadNotifications() {
        val user = Accounts.add("Maria", "Home", "maria.home@standin.local", "segredo").withTermsAccepted()
        // Notifications are keyed by the new user's id. They get ids 1, 2 and 3 with was_read
        // false, true and false, so two are unread.
        NewsRoutes.notifications[user["id"].asInt] = listOf(false, true, false)
            .mapIndexed { i, read -> JsonObject().apply { addProperty("id", i + 1); addProperty("was_read", read) } }.toMutableList()
        val token = Accounts.login(user)
        // Every request now carries this user's token, which scopes the notifications to them; the
        // @After restores the previous provider.
        RequestInterceptor.tokenProvider = { token }

        val vm = viewModel(latestSermons = 1)
        loaded(vm)

        assertEquals(2, vm.unreadCount.value)
        // With latestSermons = 1 only the newest sermon, 13, is kept.
        assertEquals(listOf(13), vm.highlights.value!!.map { it.id })
    }
}
