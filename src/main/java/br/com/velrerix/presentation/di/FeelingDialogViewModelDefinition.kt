package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.feeling.pages.main.FeelingDialogViewModel
import mapper.FeelingTypePresentationToFeelingTypeMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * FeelingTypePresentationToFeelingTypeMapper is constructed directly for each instance; application and send use case are
 * resolved from Koin.
 */
internal val FeelingDialogViewModelDefinition: Scope.(DefinitionParameters) -> FeelingDialogViewModel =
    {
        FeelingDialogViewModel(
            application = get(),
            sendFeelingUseCase = get(),
            feelingTypePresentationToFeelingTypeMapper = FeelingTypePresentationToFeelingTypeMapper()
        )
    }
