/*
 * Builds AcceptTermsOfUseUseCase for Koin, resolving its repository by type through get().
 */
package br.com.velrerix.domain.di

import org.koin.core.definition.Definition
import terms.usecase.AcceptTermsOfUseUseCase

internal val AcceptTermsOfUseDefinition: Definition<AcceptTermsOfUseUseCase> = {
    AcceptTermsOfUseUseCase(repository = get())
}
