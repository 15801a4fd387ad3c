/*
 * Checks that choices made in DallatixSeriesFilterViewModel outlive the view model. Each
 * openFilterScreen builds a new one over the same repository and applies the saved filters, as a
 * new visit to the screen would. Saving, clearing and reading therefore happen on separate
 * instances.
 */
package br.com.velrerix.presentation.dallatix

import br.com.velrerix.domain.model.dallatix.DallatixCategory
import br.com.velrerix.domain.model.filter.FilterType
import br.com.velrerix.presentation.dallatix.pages.filter.DallatixSeriesFilterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import usecase.DallatixCategoryUseCase
import usecase.FilterUseCase
import usecase.FiltersUseCase
import usecase.RecordingDallatixRepository

@RunWith(RobolectricTestRunner::class)
class DallatixSeriesFilterViewModelTest {
    private val repository = RecordingDallatixRepository(listOf(DallatixCategory(1, "Fé")))

    private fun openFilterScreen() = DallatixSeriesFilterViewModel(
        DallatixCategoryUseCase(repository), FiltersUseCase(repository), FilterUseCase(repository),
    ).apply { applySelectedFilters() }

    @Test
    fun savedChoicesAreKeptForTheNextVisit() {
        openFilterScreen().apply {
            mediaTypeFilters.first { it.filterType == FilterType.AUDIO }.select()
            saveSelectedFilters()
        }

        val reopened = openFilterScreen()

        // Only the saved AUDIO choice comes back as a filter option, and its chip state is
        // selected again.
        assertEquals(listOf(FilterType.AUDIO), reopened.getFilterOptions().map { it.type })
        assertTrue(reopened.mediaTypeFilters.first { it.filterType == FilterType.AUDIO }.selectedLive.value == true)
    }

    @Test
    fun clearingDropsTheSavedChoices() {
        openFilterScreen().apply {
            dateFilters.first { it.filterType == FilterType.THIS_WEEK }.select()
            saveSelectedFilters()
        }

        // Clearing on one instance must reach the repository, since a third instance finds no
        // options.
        openFilterScreen().clearFilters()

        assertTrue(openFilterScreen().getFilterOptions().isEmpty())
    }
}
