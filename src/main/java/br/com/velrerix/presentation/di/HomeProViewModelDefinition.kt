/*
 * Koin definition for the home pro view model. It resolves seven use cases from the scope:
 * preaches, nomenclature fetch and save, share, cache expiry check, last update save and user
 * update. It also resolves the Application and builds a Play Core app update manager, then hands
 * everything over in a fixed positional order.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import android.content.Context
import app.usecase.CheckCacheExpiry
import app.usecase.FetchNomenclatures
import app.usecase.SaveLastUpdate
import app.usecase.SaveNomenclatures
import app.usecase.share.ShareUseCase
import homeusecase.HomeProPreachesUseCase
import br.com.velrerix.domain.usecase.user.UpdateUserUseCase
import br.com.velrerix.presentation.home.pro.HomeProViewModel
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeProViewModelDefinition : Function2<Scope, DefinitionParameters, HomeProViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeProViewModel {
        val preachesUseCase = scope.get<HomeProPreachesUseCase>()
        val fetchUseCase = scope.get<FetchNomenclatures>()
        val shareUseCase = scope.get<ShareUseCase>()
        val saveUseCase = scope.get<SaveNomenclatures>()
        val cacheExpiryUseCase = scope.get<CheckCacheExpiry>()
        val saveLastUpdate = scope.get<SaveLastUpdate>()
        val updateUserUseCase = scope.get<UpdateUserUseCase>()
        // The update manager is created here instead of being resolved, so each view model gets
        // its own manager built from the scope's Context, and a Context binding must exist in the
        // graph.
        val appUpdateManager = AppUpdateManagerFactory.create(scope.get<Context>())
        val app = scope.get<Application>()

        // All arguments are positional, so reordering the locals above has no effect, but this
        // list must match the constructor's parameter order.
        return HomeProViewModel(
            preachesUseCase,
            fetchUseCase,
            shareUseCase,
            saveUseCase,
            cacheExpiryUseCase,
            saveLastUpdate,
            updateUserUseCase,
            appUpdateManager,
            app
        )
    }
}
