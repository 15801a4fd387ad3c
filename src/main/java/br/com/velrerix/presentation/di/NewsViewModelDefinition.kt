/*
 * Builds the news view model from the Application and two further dependencies. All three are
 * resolved from the Koin scope, and the types of the last two are inferred from the constructor's
 * parameters.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.presentation.news.list.NewsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NewsViewModelDefinition : Function2<Scope, DefinitionParameters, NewsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NewsViewModel {
        val application = scope.get<Application>()
        return NewsViewModel(scope.get(), scope.get(), application)
    }
}
