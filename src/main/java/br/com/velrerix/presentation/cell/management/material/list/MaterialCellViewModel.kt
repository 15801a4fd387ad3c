/*
 * Loads the materials of one selected cell in three categories and exposes them as LiveData
 * events. CURRENT looks up a single material by the search query, while NEXT and PREVIOUS fetch
 * pages by cell id. selectCell stores the cell, query and name and switches to NEXT, and
 * selectCategory triggers loadMaterialsFilteredByCurrentCategory. Each category keeps its own
 * cached list and serves it without fetching while it is non-empty. First pages and current
 * results go to currentState, later pages go to nextState, and every launch first cancels the
 * children of viewModelJob.
 */
package br.com.velrerix.presentation.cell.management.material.list

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.cell.CellNomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import br.com.velrerix.presentation.base.components.CategoryType
import br.com.velrerix.presentation.base.extensions.getFormattedString
import br.com.velrerix.presentation.base.extensions.getFormattedString as getString
import br.com.velrerix.xmission.R

import cell.CellMaterial
import cell.usecase.GetCellMaterial
import cell.usecase.GetNextCellMaterials
import cell.usecase.GetPreviousCellMaterials

import app.livedata.Event

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import app.mapper2.ListMapper

import app.usecase.ObserveNomenclatureGroup

import app.paging.PageMeta
import app.paging.PagedList
import app.paging.endOffset
import app.paging.hasNextPage

import data.response.Resource

class MaterialCellViewModel(
    private val viewCellMaterialUseCase: GetCellMaterial,
    private val viewCellMaterialNextListUseCase: GetNextCellMaterials,
    private val viewCellMaterialPreviousListUseCase: GetPreviousCellMaterials,
    private val toCellMaterialsUIMapper: ListMapper<CellMaterial, MaterialCellUI>,
    private val listNomenclaturesUseCase: ObserveNomenclatureGroup,
    application: Application,
) : AndroidViewModel(application) {
    /**
     * Passed to the next and previous use cases; it stays 0 until selectCell runs.
     */
    private var cellId: Long = 0

    /**
     * Used only by the CURRENT category; when it is null or blank, no lookup is made.
     */
    private var searchQuery: String? = null

    /**
     * Meta of the last loaded NEXT page, whose endOffset is the offset of the following request;
     * loadNextMaterialPage dereferences it with !!, so a first page must be loaded before more
     * pages are asked for.
     */
    private var nextPageMeta: PageMeta? = null

    private var previousPageMeta: PageMeta? = null

    /**
     * Parent of every launched load; because each loader cancels its children before launching, a
     * new load of any kind cancels the one still running.
     */
    private val viewModelJob = Job()

    private var cellName: String = ""

    /**
     * Starts as CURRENT, so the switch to NEXT made by selectCell differs and starts a load.
     */
    private var _currentCategory = CellMaterialCategoryUI.CURRENT

    /**
     * Per-category caches: once filled they are posted as-is, and paged results are appended to
     * them by the loaders' callbacks.
     */
    private val currentMaterials = mutableListOf<MaterialCellUI>()

    private val nextMaterials = mutableListOf<MaterialCellUI>()

    private val previousMaterials = mutableListOf<MaterialCellUI>()

    private val _currentState = MutableLiveData<Event<Resource<List<MaterialCellUI>>>>()

    private val _nextState = MutableLiveData<Event<Resource<List<MaterialCellUI>>>>()

    private val _categoryItems = MutableLiveData<List<CategoryType>>()

    /**
     * Obtained once at construction; its current value is read whenever category titles are built.
     */
    private val _nomenclatureGroup = listNomenclaturesUseCase.observeNomenclatureGroup()

    val currentState: LiveData<Event<Resource<List<MaterialCellUI>>>> get() = _currentState

    val categoryItems: LiveData<List<CategoryType>> get() = _categoryItems

    val nextState: LiveData<Event<Resource<List<MaterialCellUI>>>> get() = _nextState

    val nomenclatureGroup: LiveData<NomenclatureGroup> get() = _nomenclatureGroup

    fun getCellId(): Long = cellId
    fun getCellName(): String = cellName

    fun convertMaterialCellCategoriesToCategoryTypes(): List<CategoryType> {
        // Each category's id is its ordinal, which selectCategory uses to index values(), so ids
        // must stay in 0 until the enum size.
        val categoryItems = CellMaterialCategoryUI.values().mapIndexed { index, category ->
            if (index == CellMaterialCategoryUI.CURRENT.ordinal) {
                // A missing nomenclature value, or a null from format, falls back to the
                // category's fixed string resource.
                val materialForm = nomenclatureGroup.value
                    ?.format(::CurrentFilterHint, CellNomenclature.MATERIAL)
                materialForm?.let {
                    CategoryType(
                        id = index.toLong(),
                        title = getString(it.resId, *it.params),
                    )
                } ?: CategoryType(id = index.toLong(), titleRes = category.stringRes)
            } else {
                CategoryType(id = index.toLong(), titleRes = category.stringRes)
            }
        }
        return categoryItems
    }

    fun selectCategory(id: Long) {
        // An id outside the ordinal range throws here.
        val category = CellMaterialCategoryUI.values()[id.toInt()]
        // Choosing the already active category does nothing, so reloadMaterials is the way to
        // rerun the load path without this check.
        if (_currentCategory != category) {
            _currentCategory = category
            loadMaterialsFilteredByCurrentCategory()
        }
    }

    /**
     * The server's message wins when it has any non-blank text; otherwise the error type picks the
     * network or generic string.
     */
    fun toErrorMessage(error: Result.Error): String =
        if (error.errorMessage.isNullOrBlank().not()) {
            error.errorMessage!!
        } else {
            if (error.type == Result.Error.Type.NETWORK) {
                getString(R.string.error_internet_unavailable)
            } else {
                getString(R.string.error_internet_generic)
            }
        }

    /**
     * CURRENT holds at most the single looked-up material, so it never pages; the other categories
     * ask the stored meta and report false before their first page.
     */
    fun hasMorePages(): Boolean = when (_currentCategory) {
        CellMaterialCategoryUI.CURRENT -> false
        CellMaterialCategoryUI.NEXT -> nextPageMeta?.hasNextPage == true
        CellMaterialCategoryUI.PREVIOUS -> previousPageMeta?.hasNextPage == true
    }

    fun selectCell(cellId: Long, cellName: String, searchQuery: String?) {
        this.cellId = cellId
        this.cellName = cellName
        this.searchQuery = searchQuery
        // Ends in selectCategory, which loads only if the active category is not already NEXT.
        selectCategory(CellMaterialCategoryUI.NEXT.ordinal.toLong())
    }

    /**
     * True while either the first-page stream or the extra-page stream is in Processing.
     */
    fun isLoading(): Boolean = _currentState.value?.peekContent() is Resource.Processing ||
        _nextState.value?.peekContent() is Resource.Processing

    fun loadCurrentMaterial() {
        // Fetches only when nothing is cached and there is a query; otherwise the cached list is
        // posted, and that list is empty when there is no query.
        if (currentMaterials.isEmpty() && !searchQuery.isNullOrBlank()) {
            viewModelJob.cancelChildren()
            viewModelScope.launch(Dispatchers.Default + viewModelJob) {
                _currentState.postValue(Event(Resource.Processing()))
                when (val resource = viewCellMaterialUseCase.getCellMaterial(searchQuery!!)) {
                    is Result.Success -> {
                        // The use case returns one material, so it is wrapped in a list to fit the
                        // list mapper.
                        val mappedMaterial = toCellMaterialsUIMapper.map(listOf(resource.data))
                        currentMaterials.addAll(mappedMaterial)
                        // Posts the cache list itself rather than a copy made here.
                        _currentState.postValue(Event(Resource.Processed(currentMaterials)))
                    }
                    is Result.Error -> _currentState.postValue(
                        Event(
                            Resource.Error(
                                message = toErrorMessage(resource),
                            ),
                        ),
                    )
                }
            }
        } else {
            _currentState.postValue(Event(Resource.Processed(currentMaterials)))
        }
    }

    fun loadMaterials(
        materials: List<MaterialCellUI>,
        getMaterialsUseCase: suspend () -> Result<PagedList<CellMaterial>>,
        onMaterialsLoaded: (PageMeta, List<MaterialCellUI>) -> Unit,
    ) {
        // A non-empty cache is posted directly and no request is made.
        if (materials.isNotEmpty()) {
            _currentState.postValue(Event(Resource.Processed(materials)))
        } else {
            viewModelJob.cancelChildren()
            viewModelScope.launch(Dispatchers.Default + viewModelJob) {
                _currentState.postValue(Event(Resource.Processing()))
                when (val resource = getMaterialsUseCase()) {
                    is Result.Success -> {
                        val mappedMaterials = toCellMaterialsUIMapper.map(resource.data.items)
                        // The callback stores the meta and fills the cache before the result is
                        // posted, so hasMorePages and later page loads see the new state.
                        onMaterialsLoaded(resource.data.meta, mappedMaterials)
                        _currentState.postValue(Event(Resource.Processed(mappedMaterials)))
                    }
                    is Result.Error -> _currentState.postValue(
                        Event(
                            Resource.Error(
                                message = toErrorMessage(resource),
                            ),
                        ),
                    )
                }
            }
        }
    }

    fun loadMaterialsFilteredByCurrentCategory() {
        when (_currentCategory) {
            CellMaterialCategoryUI.CURRENT -> loadCurrentMaterial()

            // For both paged categories the callback updates only that category's meta and cache.
            CellMaterialCategoryUI.NEXT -> loadMaterials(
                nextMaterials,
                { viewCellMaterialNextListUseCase.getNextMaterial(cellId) },
                { meta, materials ->
                    nextPageMeta = meta
                    nextMaterials.addAll(materials)
                },
            )

            CellMaterialCategoryUI.PREVIOUS -> loadMaterials(
                previousMaterials,
                { viewCellMaterialPreviousListUseCase.getPreviousMaterial(cellId) },
                { meta, materials ->
                    previousPageMeta = meta
                    previousMaterials.addAll(materials)
                },
            )
        }
    }

    /**
     * Pages continue from the stored meta's endOffset; for the CURRENT category nothing is loaded.
     */
    fun loadNextMaterialPage() {
        when (_currentCategory) {
            CellMaterialCategoryUI.NEXT -> loadNextMaterials(
                { viewCellMaterialNextListUseCase.getNextMaterial(cellId, nextPageMeta!!.endOffset) },
                { meta, materials ->
                    nextPageMeta = meta
                    nextMaterials.addAll(materials)
                },
            )

            CellMaterialCategoryUI.PREVIOUS -> loadNextMaterials(
                {
                    viewCellMaterialPreviousListUseCase.getPreviousMaterial(
                        cellId,
                        previousPageMeta!!.endOffset,
                    )
                },
                { meta, materials ->
                    previousPageMeta = meta
                    previousMaterials.addAll(materials)
                },
            )

            else -> Unit
        }
    }

    /**
     * Posts to nextState rather than currentState, keeping extra pages on a separate stream from
     * first pages.
     */
    fun loadNextMaterials(
        getMaterialsUseCase: suspend () -> Result<PagedList<CellMaterial>>,
        onMaterialsLoaded: (PageMeta, List<MaterialCellUI>) -> Unit,
    ) {
        // This also cancels a first-page load that is still running, and that load then leaves
        // currentState in Processing.
        viewModelJob.cancelChildren()
        viewModelScope.launch(Dispatchers.Default + viewModelJob) {
            _nextState.postValue(Event(Resource.Processing()))
            when (val resource = getMaterialsUseCase()) {
                is Result.Success -> {
                    val mappedMaterial = toCellMaterialsUIMapper.map(resource.data.items)
                    onMaterialsLoaded(resource.data.meta, mappedMaterial)
                    _nextState.postValue(Event(Resource.Processed(mappedMaterial)))
                }
                is Result.Error -> _nextState.postValue(
                    Event(
                        Resource.Error(
                            message = toErrorMessage(resource),
                        ),
                    ),
                )
            }
        }.invokeOnCompletion { cause ->
            // A cancelled page load ends as an empty page so nextState does not stay Processing.
            if (cause is CancellationException) {
                _nextState.postValue(Event(Resource.Processed(emptyList<MaterialCellUI>())))
            }
        }
    }

    /**
     * Goes through the same cache checks, so a category with a non-empty cache is posted again
     * instead of fetched.
     */
    fun reloadMaterials() {
        loadMaterialsFilteredByCurrentCategory()
    }

    fun loadMoreMaterials() {
        loadNextMaterialPage()
    }

    /**
     * Rebuilds the titles on each call, so a nomenclature value that arrived later is picked up.
     */
    fun emitCategoryItems() {
        _categoryItems.postValue(convertMaterialCellCategoriesToCategoryTypes())
    }
}
