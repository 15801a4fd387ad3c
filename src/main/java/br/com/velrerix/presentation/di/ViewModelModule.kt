/*
 * Declares one Koin module that registers the screen-level ViewModels the presentation layer can
 * request, and exposes it through a getter. Most entries pass a prebuilt definition value, while
 * seven entries build their ViewModel inline and pull each constructor argument from the Koin
 * graph with get(). Nothing is constructed here: the module only records factories, which Koin
 * runs when a screen asks for that ViewModel. Dependencies are therefore resolved at request time,
 * so a missing one shows up then rather than at startup, and the order of entries does not affect
 * lookup.
 */
package br.com.velrerix.presentation.di

import org.koin.core.module.Module
import br.com.velrerix.presentation.bible.BibleFragmentViewModel
import br.com.velrerix.presentation.cell.management.dashboard.DashboardCellViewModel
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailViewModel
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellViewModel
import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel
import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailViewModel
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingViewModel
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel
import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberViewModel
import br.com.velrerix.presentation.creditcard.CreditCardViewModel
import br.com.velrerix.presentation.donation.options.DonationOptionsViewModel
import br.com.velrerix.presentation.donation.options.DonationViewModel
import br.com.velrerix.presentation.download.fragments.download_home.DownloadHomeViewModel
import br.com.velrerix.presentation.download.fragments.download_limit.DownloadLimitViewModel
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListViewModel
import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailViewModel
import br.com.velrerix.presentation.event.fragments.event_calendar.EventCalendarViewModel
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentViewModel
import br.com.velrerix.presentation.event.pages.detail.EventDetailViewModel
import br.com.velrerix.presentation.event.pages.filter.EventListFilterViewModel
import br.com.velrerix.presentation.event.pages.home.EventHomeViewModel
import br.com.velrerix.presentation.event.pages.list.EventListActivityViewModel
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel
import br.com.velrerix.presentation.event.pages.transaction_list.EventTransactionListViewModel
import br.com.velrerix.presentation.feeling.pages.content.FeelingContentViewModel
import br.com.velrerix.presentation.feeling.pages.good.FeelingGoodViewModel
import br.com.velrerix.presentation.feeling.pages.main.FeelingDialogViewModel
import br.com.velrerix.presentation.feeling.pages.pray.FeelingPrayDialogViewModel
import br.com.velrerix.presentation.feeling.pages.success.FeelingSuccessViewModel
import br.com.velrerix.presentation.feeling.pages.testimony.FeelingTestimonyViewModel
import br.com.velrerix.presentation.home.pro.HomeProRadioViewModel
import br.com.velrerix.presentation.home.pro.HomeProViewModel
import br.com.velrerix.presentation.home.starter.HomeStarterViewModel
import br.com.velrerix.presentation.institutionalpage.InstitutionalPageViewModel
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel
import br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusViewModel
import br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerViewModel
import br.com.velrerix.presentation.live.detail.donation.LiveDetailDonationViewModel
import br.com.velrerix.presentation.live.home.LiveHomeViewModel
import br.com.velrerix.presentation.news.detail.NewsDetailViewModel
import br.com.velrerix.presentation.news.list.NewsViewModel
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListViewModel
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_highlighted_list.DallatixSeriesHighlightedListViewModel
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListViewModel
import br.com.velrerix.presentation.dallatix.pages.filter.DallatixSeriesFilterViewModel
import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.DallatixDetailViewModel
import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_audio.DallatixDetailAudioViewModel
import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_text.DallatixTextViewModel
import br.com.velrerix.presentation.dallatix.pages.dallatix_home.DallatixHomeViewModel
import br.com.velrerix.presentation.dallatix.pages.dallatix_series_detail.DallatixSeriesDetailViewModel
import br.com.velrerix.presentation.dallatix.pages.search.DallatixSeriesSearchViewModel
import br.com.velrerix.presentation.search.SearchViewModel
import br.com.velrerix.presentation.termsofuse.TermsOfUseViewModel
import br.com.velrerix.presentation.tertiarygroup.ChooseTertiaryGroupViewModel
import app.download.ui.DownloadFoldersViewModel
import viewmodel.EventHighlightedViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * module { } runs its block once, when this top-level property is initialized, so every
 * registration below is recorded once per process; the lambdas that actually construct ViewModels
 * run later, on each request that the caller's ViewModel store cannot already satisfy.
 */
val viewModelModules = module {
    // Each viewModel(definition = ...) call registers the type produced by that definition value.
    // None of the ...Definition names are imported, so Kotlin resolves them from this same
    // package. Renaming one therefore needs no import change here, only a change to the name
    // itself.
    viewModel(definition = HomeStarterViewModelDefinition)
    viewModel(definition = HomeProViewModelDefinition)
    viewModel(definition = LiveHomeViewModelDefinition)
    viewModel(definition = LiveDetailViewModelDefinition)
    viewModel(definition = LiveDetailDonationViewModelDefinition)
    viewModel(definition = CreditCardViewModelDefinition)
    viewModel(definition = LiveDetailAcceptJesusViewModelDefinition)
    viewModel(definition = LiveDetailAskForPrayerViewModelDefinition)
    viewModel(definition = InstitutionalPageViewModelDefinition)
    // The cell-management registrations are spread across this block rather than grouped, so look
    // for every Cell entry, including those further down, before assuming one is missing.
    viewModel(definition = DashboardCellViewModelDefinition)
    viewModel(definition = ReportCellMeetingViewModelDefinition)
    viewModel(definition = MaterialCellViewModelDefinition)
    viewModel(definition = ReportCellMeetingDetailViewModelDefinition)
    viewModel(definition = ReportCellMeetingCancelViewModelDefinition)
    viewModel(definition = ReportCellMeetingRegisterViewModelDefinition)
    viewModel(definition = MaterialCellDetailViewModelDefinition)
    viewModel(definition = DonationViewModelDefinition)
    viewModel(definition = DonationOptionsViewModelDefinition)
    viewModel(definition = ReportCellMeetingRegisterAddMemberViewModelDefinition)
    viewModel(definition = ReportCellMeetingRegisterSearchMemberViewModelDefinition)
    viewModel(definition = HomeProRadioViewModelDefinition)
    viewModel(definition = NewsViewModelDefinition)
    viewModel(definition = EventHomeViewModelDefinition)
    viewModel(definition = EventListFilterViewModelDefinition)
    viewModel(definition = EventListActivityViewModelDefinition)
    viewModel(definition = EventDetailViewModelDefinition)
    // EventHighlightedViewModel and, further down, DownloadFoldersViewModel come from packages
    // outside br.com.velrerix.presentation. They are still only reachable through Koin if this
    // module is part of the loaded module list.
    viewModel(definition = EventHighlightedViewModelDefinition)
    viewModel(definition = EventListFragmentViewModelDefinition)
    viewModel(definition = EventCalendarViewModelDefinition)
    viewModel(definition = EventTicketPurchaseViewModelDefinition)
    viewModel(definition = EventTransactionListViewModelDefinition)
    viewModel(definition = PaymentViewModelDefinition)
    viewModel(definition = DownloadHomeViewModelDefinition)
    viewModel(definition = DownloadListViewModelDefinition)
    viewModel(definition = DownloadDetailViewModelDefinition)
    viewModel(definition = DownloadFoldersViewModelDefinition)
    viewModel(definition = TermsOfUseViewModelDefinition)
    viewModel(definition = DallatixDetailViewModelDefinition)
    viewModel(definition = DallatixSeriesListViewModelDefinition)
    viewModel(definition = DallatixSeriesDetailViewModelDefinition)
    viewModel(definition = DallatixListViewModelDefinition)
    viewModel(definition = DallatixTextViewModelDefinition)
    viewModel(definition = DallatixDetailAudioViewModelDefinition)
    viewModel(definition = DallatixHomeViewModelDefinition)
    // This line and the six after it write the constructor call inline. Each get() takes its type
    // from the matching constructor parameter, so the two calls here mean two lookups by type each
    // time DallatixSeriesHighlightedListViewModel is created.
    viewModel { DallatixSeriesHighlightedListViewModel(get(), get()) }
    // The three get() calls match three constructor parameters. If the third parameter's type had
    // no definition in any loaded module, Koin would fail when a screen first requested this
    // ViewModel, not when the module was loaded.
    viewModel { DallatixSeriesSearchViewModel(get(), get(), get()) }
    viewModel { DallatixSeriesFilterViewModel(get(), get(), get()) }
    // The number of get() calls must match the constructor's parameters without default values.
    // Adding a parameter to SearchViewModel therefore needs one more get() here, or this line
    // stops compiling.
    viewModel { SearchViewModel(get(), get(), get()) }
    // get() without a qualifier returns the one default definition Koin holds for the inferred
    // type. Two parameters of the same type would both receive that same definition.
    viewModel { DownloadLimitViewModel(get()) }
    viewModel { NewsDetailViewModel(get(), get()) }
    // This is the last inline entry; the registrations after it return to the definition-value
    // style used above.
    viewModel { BibleFragmentViewModel(get()) }
    // The Feeling dialog ViewModels are plain factory registrations like the others. Whether a
    // dialog and the screen hosting it share one instance depends on which ViewModelStoreOwner the
    // caller requests through, not on anything declared here.
    viewModel(definition = FeelingDialogViewModelDefinition)
    viewModel(definition = FeelingPrayDialogViewModelDefinition)
    viewModel(definition = FeelingTestimonyViewModelDefinition)
    viewModel(definition = FeelingGoodViewModelDefinition)
    viewModel(definition = FeelingContentViewModelDefinition)
    viewModel(definition = FeelingSuccessViewModelDefinition)
    // This is the last registration. A new ViewModel becomes injectable only once it gets its own
    // entry somewhere in this block, either by definition value or inline.
    viewModel(definition = ChooseTertiaryGroupViewModelDefinition)
}

/** The module the Application loads at start. */
fun getViewModelModule(): Module = viewModelModules
