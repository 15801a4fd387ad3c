package br.com.velrerix.presentation.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each definition is registered by type, so each view model class may appear only once here; a
 * second registration of the same type would clash.
 */
val viewModelModules: Module = module {
    viewModel(definition = HomeStarterViewModelDefinition)
    viewModel(definition = DashboardCellViewModelDefinition)
    viewModel(definition = ReportCellMeetingViewModelDefinition)
    viewModel(definition = MaterialCellViewModelDefinition)
    viewModel(definition = ReportCellMeetingDetailViewModelDefinition)
    viewModel(definition = ReportCellMeetingCancelViewModelDefinition)
    viewModel(definition = ReportCellMeetingRegisterViewModelDefinition)
    viewModel(definition = MaterialCellDetailViewModelDefinition)
    viewModel(definition = DonationViewModelDefinition)
    viewModel(definition = DonationOptionsViewModelDefinition)
    viewModel(definition = ReportCellMeetingRegisterAddMemberViewModelDefinition)
}
