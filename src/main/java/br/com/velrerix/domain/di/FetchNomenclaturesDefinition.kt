/*
 * Koin definition that builds FetchNomenclatures and passes it the repository found by get().
 */
package br.com.velrerix.domain.di

import app.usecase.FetchNomenclatures
import org.koin.core.definition.Definition

internal val FetchNomenclaturesDefinition: Definition<FetchNomenclatures> = {
    FetchNomenclatures(
        repository = get(),
    )
}
