/*
 * Koin definition that creates a RequestPrayerUseCase backed by the SubscriptionRepository
 * resolved without qualifier from the calling scope; its parameters are unused.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.requestprayer.RequestPrayerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.repository.SubscriptionRepository

internal val RequestPrayerUseCaseDefinition: Scope.(DefinitionParameters) -> RequestPrayerUseCase =
    {
        RequestPrayerUseCase(
            get<SubscriptionRepository>(qualifier = null, parameters = null),
        )
    }
