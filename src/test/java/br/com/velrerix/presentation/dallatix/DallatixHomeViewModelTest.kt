/*
 * Feeds DallatixHomeViewModel failed section answers one at a time and reads its screen state.
 * Each countError counts as one section having answered: after five the state is still LOADING,
 * and the sixth turns it to SUCCESS.
 */
package br.com.velrerix.presentation.dallatix

import br.com.velrerix.presentation.dallatix.pages.dallatix_home.DallatixHomeViewModel
import br.com.velrerix.presentation.dallatix.pages.dallatix_home.ErrorListener
import br.com.velrerix.presentation.model.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import usecase.DallatixCategoryUseCase
import usecase.RecordingDallatixRepository

@RunWith(RobolectricTestRunner::class)
class DallatixHomeViewModelTest {

    @Test
    fun theHomeStaysLoadingUntilAllSixSectionsHaveAnswered() {
        // The error listener does nothing, so a retry has no effect here.
        val viewModel = DallatixHomeViewModel(
            object : ErrorListener { override fun onRetryClick() = Unit },
            DallatixCategoryUseCase(RecordingDallatixRepository()),
            RuntimeEnvironment.getApplication(),
        )

        repeat(5) { viewModel.countError() }
        assertEquals(Status.LOADING, viewModel.screenState.value?.status)

        viewModel.countError()
        assertEquals(Status.SUCCESS, viewModel.screenState.value?.status)
    }
}
