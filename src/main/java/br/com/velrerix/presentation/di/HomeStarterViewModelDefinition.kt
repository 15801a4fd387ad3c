/*
 * Builds a HomeStarterViewModel for Koin: nine of its ten arguments are resolved from the scope by
 * type, and the ninth is a Play app update manager created from the scope's Context.
 */
package br.com.velrerix.presentation.di

import android.content.Context
import br.com.velrerix.presentation.home.starter.HomeStarterViewModel
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HomeStarterViewModelDefinition: Scope.(params: DefinitionParameters) -> HomeStarterViewModel = {
    HomeStarterViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        AppUpdateManagerFactory.create(get<Context>()),
        get()
    )
}
