package cell.jobs

import analytics.SessionManager
import app.mapper2.ListMapperImpl
import app.mapper2.NullableListMapperImpl
import app.mapper3.TertiaryGroupSearchMapper
import br.com.velrerix.data.network.service.GroupService
import br.com.velrerix.data.repository.TertiaryGroupRepositoryImpl
import br.com.velrerix.models.SubGroup
import br.com.velrerix.presentation.model.PagedListStateUI
import br.com.velrerix.presentation.tertiarygroup.ChooseTertiaryGroupViewModel
import br.com.velrerix.presentation.tertiarygroup.TertiaryGroupSearchUI
import group.TertiaryGroupMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import paging.MetaResponseMapper
import paging.PagedListResponseMapper
import search.usecase.SearchUseCase

/**
 * Job 10: searching the session subgroup's churches; an inactive one cannot be chosen (it goes to
 * the warning stream), an active one is returned.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseTertiaryGroupJobTest {

    @Test
    fun onlyActiveGroupsCanBeChosen() {
        SessionManager.init(RuntimeEnvironment.getApplication())
        SessionManager.getInstance().setSubGroup(SubGroup().apply { id = 1L })
        val service = CellJobSupport.retrofit().createService(GroupService::class.java)
        val repository = TertiaryGroupRepositoryImpl(
            service, PagedListResponseMapper(MetaResponseMapper(), NullableListMapperImpl(TertiaryGroupMapper())),
        )
        val viewModel = ChooseTertiaryGroupViewModel(
            SearchUseCase(repository), ListMapperImpl(TertiaryGroupSearchMapper()), RuntimeEnvironment.getApplication(),
        )

        viewModel.onQueryChanged("igreja")
        CellJobSupport.awaitMain { viewModel.pageStates.value is PagedListStateUI.Loaded<*> }
        @Suppress("UNCHECKED_CAST")
        val found = (viewModel.pageStates.value as PagedListStateUI.Loaded<List<TertiaryGroupSearchUI>>).data
        // Only the session subgroup's groups, as the server matched them by name.
        assertEquals(listOf("Igreja Bairro Alto", "Igreja Centro", "Igreja Vila Nova"), found.map { it.name })

        viewModel.onItemSelected(found.first { !it.isActive })
        assertNull(viewModel.activeItemClicks.value)
        assertEquals("Igreja Vila Nova", viewModel.itemClicks.value!!.peekContent().name)

        viewModel.onItemSelected(found.first { it.name == "Igreja Centro" })
        assertEquals("/api/v1/tertiary_group/1/", viewModel.activeItemClicks.value!!.peekContent().resourceURI)
    }
}
