/*
 * Constructs SaveNomenclatures; get() fails unless Koin has a binding for its repository.
 */
package br.com.velrerix.domain.di

import app.usecase.SaveNomenclatures
import org.koin.core.definition.Definition

internal val SaveNomenclaturesDefinition: Definition<SaveNomenclatures> = {
    SaveNomenclatures(
        repository = get(),
    )
}
