/*
 * Registers the domain layer's use cases, and a few other objects, in one Koin module so callers
 * get them by type instead of constructing them. Every entry is a `single`, so the container
 * creates at most one instance of each type, on first request, and hands that same object to every
 * later request. Inline entries pass their dependencies through `get()`, which Koin resolves by
 * each constructor parameter's type from the modules loaded alongside this one. The other entries
 * are built by named definition values passed as `definition`. Because instances are created
 * lazily, the order of the entries does not decide the order in which objects are built.
 */
package br.com.velrerix.domain.di

import org.koin.core.module.Module
import homeusecase.HomeProPreachesUseCase
import homeusecase.HomeProUseCase
import app.interactor.GetByIdUseCase
import app.interactor.LiveHomeUseCase
import app.interactor.SendLiveReactionUseCase
import app.interactor.SearchUseCase
import app.usecase.CheckCacheExpiry
import app.usecase.FetchNomenclatures
import app.usecase.ObserveNomenclatureGroup
import app.usecase.SaveLastUpdate
import app.usecase.SaveNomenclatures
import app.usecase2.FilteredListUseCase
import app.usecase2.ListUseCase
import app.usecase2.PagedListUseCase
import app.usecase.share.ShareUseCase
import app.download.ObserveDownloadByIdUseCase
import app.download.ObserveDownloadCategoriesUseCase
import app.download.ObserveDownloadUseCase
import app.download.ObserveDownloadsUseCase
import app.usecase3.CancelEventUseCase
import app.usecase3.EventHolder
import app.usecase3.GetCategoriesUseCase
import app.usecase3.GetEventItemsUseCase
import app.usecase3.GetEventTransactionsUseCase
import app.usecase3.GetEventUseCase
import app.usecase3.RepositoryHolder
import app.usecase3.SubmitEventUseCase
import app.usecase3.UploadFileUseCase
import news.NewsCategoriesUseCase
import news.NewsFlowUseCase
import news.NewsPageUseCase
import cell.usecase.CancelCellMeeting
import cell.usecase.DeleteCellMembership
import cell.usecase.GetCell
import cell.usecase.GetCellMaterial
import cell.usecase.GetCellMember
import cell.usecase.GetCellMeeting
import cell.usecase.GetNextCellMaterials
import cell.usecase.GetPreviousCellMaterials
import cell.usecase.ListAllCellMeetings
import cell.usecase.ListCellMemberProfiles
import cell.usecase.ListCells
import cell.usecase.ListFilledCellMeetings
import cell.usecase.ListPendingCellMeetings
import cell.usecase.ReportCellMeeting
import br.com.velrerix.domain.usecase.cell.AddNewMemberToCellUseCase
import br.com.velrerix.domain.usecase.event.ListEventUseCase
import br.com.velrerix.domain.usecase.requestprayer.RequestPrayerUseCase
import br.com.velrerix.domain.usecase.subgroup.GetSubgroupByCodeUseCase
import br.com.velrerix.domain.usecase.user.CurrentUserMapper
import br.com.velrerix.domain.usecase.user.UpdateUserUseCase
import br.com.velrerix.domain.usecase.user.UserTokenUseCase
import domain.usecase.GetDonationTypesUseCase
import domain.usecase.DonationSubmitUseCase
import domain.usecase.DonationSyncUseCase
import domain.usecase.DonationRefreshUseCase
import usecase2.CheckUseCase
import br.com.velrerix.presentation.feeling.notification.FeelingNotificationManager
import usecase.DallatixUseCase
import usecase.DallatixSeriesUseCase
import usecase.LessonUseCase
import usecase.MediaByIdUseCase
import usecase.MediaUseCase
import usecase.UpdateUseCase
import usecase.DallatixCategoryUseCase
import usecase.FilterUseCase
import usecase.FiltersUseCase
import usecase.SuggestionsUseCase
import smallgroup.ListSmallGroupsUseCase
import search.SaveSearchTerm
import search.SearchResultsQuery
import search.ClearSearchHistory
import terms.usecase.FetchTermsOfUseUseCase
import terms.usecase.AcceptTermsOfUseUseCase
import mediasearch.SearchUseCase as MediaSearchUseCase
import cache.CacheScheduler
import cache.CacheStore
import datasource.CacheSource
import feeling.FeedUseCase
import feeling.FeedPageUseCase
import feeling.FeedCountUseCase
import homeprogram.HomeProgramUseCase
import usecase.SendFeelingUseCase
import c6.MenuUseCase
import org.koin.dsl.module

/**
 * The top-level property builds the module once; the module only records how to build each object,
 * and nothing listed is created until Koin is asked for it.
 */
val useCaseModules =
    module {
        // home pro
        single { HomeProUseCase(get()) }
        // Reads the Koin property as a string, with "0" as the fallback, so a missing property
        // gives 0 preaches and a value of "5" gives 5. A non-numeric value makes toInt throw
        // NumberFormatException when this singleton is first requested, not when the module loads.
        single {
            HomeProPreachesUseCase(
                get(),
                getProperty("home.pro.totalLastPreaches", "0").toInt(),
            )
        }

        // home program
        single { HomeProgramUseCase() }

        // cell
        single { ListCells(get()) }
        // These entries hand Koin a prebuilt definition value instead of an inline lambda; Koin
        // runs it with the same scope and parameters, so it can resolve dependencies just as the
        // inline entries do.
        single(definition = GetCellMaterialDefinition)
        single(definition = GetNextCellMaterialsDefinition)
        single(definition = GetPreviousCellMaterialsDefinition)

        // check in
        single(definition = CheckUseCaseDefinition)

        // request prayer
        single(definition = RequestPrayerUseCaseDefinition)

        // Donation
        single { GetDonationTypesUseCase(get()) }
        // Each donation use case receives one dependency resolved by type; if no loaded module
        // provides that type, Koin fails at the first request for the use case rather than at
        // startup.
        single { DonationSubmitUseCase(get()) }
        single { DonationSyncUseCase(get()) }
        single { DonationRefreshUseCase(get()) }

        // Profile
        single { CurrentUserMapper() }

        // If these three list use cases ask for the same dependency type, they all receive the
        // same singleton instance rather than separate copies.
        single { ListUseCase(get()) }
        single { FilteredListUseCase(get()) }
        single { PagedListUseCase(get()) }

        // live
        single { LiveHomeUseCase(get()) }

        // search
        single(definition = SearchUseCaseDefinition)

        single { GetByIdUseCase(get()) }

        single { SendLiveReactionUseCase(get()) }

        // subgroup
        single { GetSubgroupByCodeUseCase(get()) }

        // event
        single { GetEventUseCase(get()) }
        single { GetCategoriesUseCase(get()) }
        single { ListEventUseCase(get()) }
        single { UploadFileUseCase(get()) }
        // RepositoryHolder and EventHolder are singletons, so every caller that resolves them
        // shares one instance, and any state kept on them lasts as long as the container.
        single { RepositoryHolder(get()) }
        single { SubmitEventUseCase(get()) }
        single { GetEventItemsUseCase(get()) }
        single { GetEventTransactionsUseCase(get()) }
        single { CancelEventUseCase(get()) }
        // CancelCellMeeting sits under the event heading but behaves like the cell entries below;
        // Koin keys definitions by type, so moving it between sections changes nothing.
        single { CancelCellMeeting(get()) }
        // EventHolder takes no constructor arguments, so building it depends on nothing else in
        // the container.
        single { EventHolder() }

        // cell
        single { GetCell(get()) }
        single { AddNewMemberToCellUseCase(get()) }
        single { GetCellMember(get()) }
        single { ListCellMemberProfiles(get()) }
        single { ReportCellMeeting(get()) }
        single { GetCellMeeting(get()) }
        single { DeleteCellMembership(get()) }
        single { ListAllCellMeetings(get()) }
        single { ListFilledCellMeetings(get()) }
        single { ListPendingCellMeetings(get()) }

        // nomenclature
        single(definition = FetchNomenclaturesDefinition)
        single(definition = SaveNomenclaturesDefinition)
        single(definition = ObserveNomenclatureGroupDefinition)
        single(definition = CheckCacheExpiryDefinition)
        single(definition = SaveLastUpdateDefinition)

        // news
        single(definition = NewsPageDefinition)
        single(definition = NewsCategoriesDefinition)
        single(definition = NewsFlowDefinition)

        // downloads
        single(definition = ObserveDownloadsDefinition)
        single(definition = ObserveDownloadByIdDefinition)
        single(definition = ObserveDownloadDefinition)
        single(definition = ObserveDownloadCategoriesDefinition)

        //  terms of use
        single(definition = FetchTermsOfUseDefinition)
        single(definition = AcceptTermsOfUseDefinition)

        // Preaches
        single(definition = DallatixUseCaseDefinition)
        single(definition = DallatixSeriesUseCaseDefinition)
        single(definition = LessonUseCaseDefinition)
        single(definition = MediaByIdUseCaseDefinition)

        // Media
        single(definition = MediaUseCaseDefinition)

        // update
        single(definition = UpdateUseCaseDefinition)

        // Categories
        single(definition = DallatixCategoryUseCaseDefinition)
        single(definition = FilterUseCaseDefinition)
        single(definition = FiltersUseCaseDefinition)
        single(definition = SuggestionsUseCaseDefinition)
        single(definition = ListSmallGroupsUseCaseDefinition)

        // search
        single(definition = SaveSearchTermDefinition)
        // These search-history entries are separate from mediasearch.SearchUseCase near the end.
        // That class is imported under the alias MediaSearchUseCase so it does not clash with
        // app.interactor.SearchUseCase, and Koin still registers it under its real class.
        single(definition = SearchResultsQueryDefinition)
        single(definition = ClearSearchHistoryDefinition)

        // User
        single(definition = UserTokenUseCaseDefinition)

        // Share
        single(definition = ShareUseCaseDefinition)

        // Profile
        single(definition = UpdateUserUseCaseDefinition)

        // feeling
        single { FeedUseCase() }
        // The feed use cases are built with no arguments, so they never fail on a missing
        // dependency when resolved.
        single { FeedPageUseCase() }
        single { FeedCountUseCase() }
        // The feeling dialogs send through this one; the institutional pages read their menu.
        single { SendFeelingUseCase(get()) }
        single { MenuUseCase(get()) }
        // FeelingNotificationManager comes from the presentation package but is registered here,
        // so everything that resolves it shares this module's single instance.
        single(definition = FeelingNotificationManagerDefinition)

        // Cache Store
        single { CacheSource() }
        // CacheSource is built with no arguments. Since entries are created on demand, any
        // definition that needs it can resolve it whatever its position in this block.
        single(definition = CacheStoreDefinition)
        single(definition = CacheSchedulerDefinition)

        // media search
        single { MediaSearchUseCase() }
    }

/** The module the Application loads at start. */
fun getUseCaseModule(): Module = useCaseModules
