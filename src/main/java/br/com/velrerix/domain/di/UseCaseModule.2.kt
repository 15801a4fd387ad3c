package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.event.ListEventUseCase
import br.com.velrerix.domain.usecase.subgroup.GetSubgroupByCodeUseCase
import br.com.velrerix.domain.usecase.user.CurrentUserMapper
import domain.usecase.DonationRefreshUseCase
import domain.usecase.DonationSubmitUseCase
import domain.usecase.DonationSyncUseCase
import domain.usecase.GetDonationTypesUseCase
import app.usecase3.GetCategoriesUseCase
import app.usecase3.GetEventUseCase
import app.usecase3.UploadFileUseCase
import home.HomeProPreachesUseCase
import home.HomeProUseCase
import app.usecase2.FilteredListUseCase
import app.usecase2.ListUseCase
import app.usecase2.PagedListUseCase
import app.interactor.GetByIdUseCase
import app.interactor.LiveHomeUseCase
import app.interactor.SearchUseCase
import app.interactor.SendLiveReactionUseCase
import org.koin.dsl.module

/**
 * Koin module for the use cases. Every entry is a single, so each use case is created once and
 * shared for the container's lifetime. Each get() is resolved by type from other loaded modules,
 * and startup fails if no binding exists.
 */
val useCaseModules = module {
    single { HomeProUseCase(get()) }
    single {
        // The count is read from the Koin properties under "home.pro.totalLastPreaches". When the
        // key is not set, the value falls back to 0.
        HomeProPreachesUseCase(
            get(),
            getProperty("home.pro.totalLastPreaches", 0),
        )
    }

    single { GetDonationTypesUseCase(get()) }
    single { DonationSubmitUseCase(get()) }
    single { DonationSyncUseCase(get()) }
    single { DonationRefreshUseCase(get()) }

    // CurrentUserMapper takes no dependencies, so nothing is injected here.
    single { CurrentUserMapper() }

    single { ListUseCase(get()) }
    single { FilteredListUseCase(get()) }
    single { PagedListUseCase(get()) }

    single { LiveHomeUseCase(get()) }
    single { SearchUseCase(get()) }
    single { GetByIdUseCase(get()) }
    single { SendLiveReactionUseCase(get()) }

    single { GetSubgroupByCodeUseCase(get()) }

    single { GetEventUseCase(get()) }
    single { GetCategoriesUseCase(get()) }
    single { ListEventUseCase(get()) }
    single { UploadFileUseCase(get()) }
}
