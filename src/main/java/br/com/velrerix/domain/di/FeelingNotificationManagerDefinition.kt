/*
 * Koin definition that creates a FeelingNotificationManager with the Context resolved from the
 * scope, so a Context must be bound there or creation fails.
 */
package br.com.velrerix.domain.di

import android.content.Context
import br.com.velrerix.presentation.feeling.notification.FeelingNotificationManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val FeelingNotificationManagerDefinition: Function2<Scope, DefinitionParameters, FeelingNotificationManager> =
    { scope, _ -> FeelingNotificationManager(context = scope.get(Context::class)) }
