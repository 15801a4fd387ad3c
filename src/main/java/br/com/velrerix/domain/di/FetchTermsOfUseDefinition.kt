/*
 * Constructs FetchTermsOfUseUseCase; Koin must hold a matching repository binding, or get() fails.
 */
package br.com.velrerix.domain.di

import org.koin.core.definition.Definition
import terms.usecase.FetchTermsOfUseUseCase

internal val FetchTermsOfUseDefinition: Definition<FetchTermsOfUseUseCase> = {
    FetchTermsOfUseUseCase(repository = get())
}
