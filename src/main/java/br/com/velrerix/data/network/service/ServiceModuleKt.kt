/*
 * Builds the Koin module that supplies one shared RetrofitFactory and, from it, one instance of
 * each of fourteen API service interfaces. Each service binding gets the factory through get, so
 * every service shares the factory's server URL.
 */
package br.com.velrerix.data.network.service

import org.koin.core.module.Module
import org.koin.dsl.module

val apiModules: Module =
    module {
        // Koin creates this factory lazily, on the first lookup of the factory or of any service
        // below.
        single {
            // The setting server_url (assets' koin.properties) moves every service in this module
            // at once; individual services cannot point elsewhere without a separate factory.
            RetrofitFactory(getProperty("server_url"))
        }

        // Each single caches the object returned by createService, so every injection of a service
        // type receives that same instance.
        single<GeneralService> { get<RetrofitFactory>().createService(GeneralService::class.java) }

        single<CellService> { get<RetrofitFactory>().createService(CellService::class.java) }

        single<DonationService> { get<RetrofitFactory>().createService(DonationService::class.java) }

        single<GroupService> { get<RetrofitFactory>().createService(GroupService::class.java) }

        single<NomenclatureService> { get<RetrofitFactory>().createService(NomenclatureService::class.java) }

        single<NewsService> { get<RetrofitFactory>().createService(NewsService::class.java) }

        single<DownloadService> { get<RetrofitFactory>().createService(DownloadService::class.java) }

        single<ShareService> { get<RetrofitFactory>().createService(ShareService::class.java) }

        single<TermsOfUseService> { get<RetrofitFactory>().createService(TermsOfUseService::class.java) }

        single<DallatixService> { get<RetrofitFactory>().createService(DallatixService::class.java) }

        single<SmallGroupService> { get<RetrofitFactory>().createService(SmallGroupService::class.java) }

        single<EventService> { get<RetrofitFactory>().createService(EventService::class.java) }

        single<UserService> { get<RetrofitFactory>().createService(UserService::class.java) }

        // A new service needs one more binding line of this same shape.
        single<FeelingService> { get<RetrofitFactory>().createService(FeelingService::class.java) }
    }

/** The module the Application loads at start. */
fun getServiceModule(): Module = apiModules
