package br.com.velrerix.domain.di

import homepro.HomeProPreachesUseCase
import homepro.HomeProUseCase
import app.interactor.GetByIdUseCase
import app.interactor.LiveHomeUseCase
import app.interactor.SendLiveReactionUseCase
import live.SearchUseCase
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
import feeling.FeedUseCase
import feeling.FeedPageUseCase
import feeling.FeedCountUseCase
import homeprogram.HomeProgramUseCase
import org.koin.dsl.module

/**
 * Koin's single creates one instance per started container, lazily on first request, and every
 * injection site then receives that same object. All constructors here take no arguments, so no
 * definition resolves another through get() and the order of lines carries no meaning.
 */
val useCaseModules =
    module {
        // home pro
        single { HomeProUseCase() }
        single { HomeProPreachesUseCase() }

        // home program
        single { HomeProgramUseCase() }

        // cell
        single { ListCells() }
        single { GetCellMaterial() }
        single { GetNextCellMaterials() }
        single { GetPreviousCellMaterials() }

        // check in
        single { CheckUseCase() }

        // request prayer
        single { RequestPrayerUseCase() }

        // Donation
        single { GetDonationTypesUseCase() }
        single { DonationSubmitUseCase() }
        single { DonationSyncUseCase() }
        single { DonationRefreshUseCase() }

        // Profile
        single { CurrentUserMapper() }

        single { ListUseCase() }
        single { FilteredListUseCase() }
        single { PagedListUseCase() }

        // live
        single { LiveHomeUseCase() }

        // search
        single { SearchUseCase() }

        // Other search-related definitions register distinct classes, so they coexist with no
        // qualifiers.
        single { GetByIdUseCase() }

        single { SendLiveReactionUseCase() }

        // subgroup
        single { GetSubgroupByCodeUseCase() }

        // event
        single { GetEventUseCase() }
        single { GetCategoriesUseCase() }
        single { ListEventUseCase() }
        single { UploadFileUseCase() }
        // As a single, this holder is shared by every event use case and screen that injects it.
        // Any state it keeps lasts until the container stops, not just for one screen.
        single { RepositoryHolder() }
        single { SubmitEventUseCase() }
        single { GetEventItemsUseCase() }
        single { GetEventTransactionsUseCase() }
        single { CancelEventUseCase() }
        // This definition sits under the event heading but belongs to the cell package. Its
        // placement does not affect resolution.
        single { CancelCellMeeting() }
        // This is shared the same way as RepositoryHolder. Every consumer reads and writes the one
        // instance.
        single { EventHolder() }

        // cell
        single { GetCell() }
        // This is a second cell section. Splitting a feature across sections is harmless because
        // lookup goes by type, not by position.
        single { AddNewMemberToCellUseCase() }
        single { GetCellMember() }
        single { ListCellMemberProfiles() }
        single { ReportCellMeeting() }
        single { GetCellMeeting() }
        single { DeleteCellMembership() }
        single { ListAllCellMeetings() }
        single { ListFilledCellMeetings() }
        single { ListPendingCellMeetings() }

        // nomenclature
        single { FetchNomenclatures() }
        single { SaveNomenclatures() }
        single { ObserveNomenclatureGroup() }
        // This registers only the check and the save step. How they pair up is decided by whoever
        // injects both.
        single { CheckCacheExpiry() }
        single { SaveLastUpdate() }

        // news
        single { NewsPageUseCase() }
        single { NewsCategoriesUseCase() }
        single { NewsFlowUseCase() }

        // downloads
        single { ObserveDownloadsUseCase() }
        single { ObserveDownloadByIdUseCase() }
        single { ObserveDownloadUseCase() }
        single { ObserveDownloadCategoriesUseCase() }

        //  terms of use
        single { FetchTermsOfUseUseCase() }
        single { AcceptTermsOfUseUseCase() }

        // Preaches
        single { DallatixUseCase() }
        single { DallatixSeriesUseCase() }
        single { LessonUseCase() }
        single { MediaByIdUseCase() }

        // Media
        single { MediaUseCase() }

        // update
        single { UpdateUseCase() }

        // Categories
        single { DallatixCategoryUseCase() }
        single { FilterUseCase() }
        single { FiltersUseCase() }
        single { SuggestionsUseCase() }
        single { ListSmallGroupsUseCase() }

        // search
        single { SaveSearchTerm() }
        single { SearchResultsQuery() }
        single { ClearSearchHistory() }

        // User
        single { UserTokenUseCase() }

        // Share
        single { ShareUseCase() }

        // Profile
        single { UpdateUserUseCase() }

        // feeling
        single { FeedUseCase() }
        single { FeedPageUseCase() }
        single { FeedCountUseCase() }
        // This is a presentation-layer class living in the domain module. Being a single, it is
        // created once and kept for the container's lifetime, like the use cases.
        single { FeelingNotificationManager() }

        // Cache Store
        single { CacheStore() }
        // The store and the scheduler are both singles, so every consumer sees one shared store
        // and one scheduler.
        single { CacheScheduler() }

        // media search
        single { MediaSearchUseCase() }
    }
