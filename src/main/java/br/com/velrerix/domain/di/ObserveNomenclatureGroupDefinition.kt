/*
 * Builds ObserveNomenclatureGroup from the repository Koin resolves for its constructor.
 */
package br.com.velrerix.domain.di

import app.usecase.ObserveNomenclatureGroup
import org.koin.core.definition.Definition

internal val ObserveNomenclatureGroupDefinition: Definition<ObserveNomenclatureGroup> = {
    ObserveNomenclatureGroup(
        repository = get(),
    )
}
