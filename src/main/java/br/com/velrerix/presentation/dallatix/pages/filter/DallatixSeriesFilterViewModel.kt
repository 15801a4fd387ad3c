/*
 * Holds the selection state of a series filter screen: three fixed option groups (media type,
 * dallatix type, date) plus category options loaded asynchronously into `state`. `fetchData` runs
 * on construction and on retry, and wraps each fetched category in a model that is preselected
 * when `selectedFilters` already holds a category with the same id. `applySelectedFilters` reads
 * the saved filters, selects the matching fixed options and records them. `collectSelectedFilters`
 * gathers every checked option, `saveSelectedFilters` persists that list, and the reset methods
 * deselect options, saving an empty list only in `clearFilters`.
 */
package br.com.velrerix.presentation.dallatix.pages.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.velrerix.domain.model.filter.FilterType
import br.com.velrerix.domain.model.dallatix.DallatixCategory
import br.com.velrerix.presentation.model.Status

import data.response.Response

import app.binding.RetryClickListener

import filter.DateFilter
import filter.FilterItem

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import usecase.FilterUseCase
import usecase.FiltersUseCase
import usecase.DallatixCategoryUseCase

class DallatixSeriesFilterViewModel(
    private val listDallatixSeriesCategoryUseCase: DallatixCategoryUseCase,
    private val getDallatixFilterListUseCase: FiltersUseCase,
    private val saveDallatixFilterListUseCase: FilterUseCase,
) : ViewModel(), RetryClickListener {
    /**
     * On success `data` is the list of `DallatixCategoryFilterModel` built in `fetchData`; the
     * category methods cast it to `List<*>` on that basis.
     */
    private val mutableState = MutableLiveData<Response<Any>>()
    val state: LiveData<Response<Any>>
        get() = mutableState

    val mediaTypeFilters = listOf(
        DallatixSeriesFilterModel(FilterItem<Any>(FilterType.AUDIO, null)),
        DallatixSeriesFilterModel(FilterItem<Any>(FilterType.TEXT, null)),
        DallatixSeriesFilterModel(FilterItem<Any>(FilterType.VIDEO, null)),
    )

    val dallatixTypeFilters = listOf(
        DallatixSeriesFilterModel(FilterItem<Any>(FilterType.DALLATIX, null)),
        DallatixSeriesFilterModel(FilterItem<Any>(FilterType.DALLATIX_SERIES, null)),
    )

    /**
     * The last date option is a `DateFilter` with a null value, cast to `FilterItem<Any>` so it
     * fits in the same list as the typed options.
     */
    val dateFilters = listOf(
        DallatixSeriesFilterModel(FilterItem<Any>(FilterType.LAST_MONTH, null)),
        DallatixSeriesFilterModel(FilterItem<Any>(FilterType.THIS_MONTH, null)),
        DallatixSeriesFilterModel(FilterItem<Any>(FilterType.THIS_WEEK, null)),
        @Suppress("UNCHECKED_CAST") DallatixSeriesFilterModel(DateFilter(null) as FilterItem<Any>),
    )

    /**
     * Changed only by `applySelectedFilters`, and read by `fetchData` when it decides which
     * categories start selected.
     */
    var selectedFilters: List<FilterItem<Any>> = listOf()
        private set

    fun getFilterOptions(): List<FilterItem<Any>> {
        return getDallatixFilterListUseCase.getFilters()
    }

    fun collectSelectedFilters(): List<FilterItem<Any>> {
        val filters = mutableListOf<FilterItem<Any>>()
        // Category options only exist once the fetch has succeeded; while loading, empty or
        // failed, only the fixed media, dallatix and date options are collected.
        if (state.value?.status == Status.SUCCESS) {
            filters.addAll(
                (state.value?.data as List<*>)
                    .filterIsInstance<DallatixCategoryFilterModel>()
                    .filter { it.selectedLive.value == true }
                    .map { it.entity },
            )
        }
        // The order of the result is categories, then media type, dallatix type and date, whatever
        // order the user picked them in.
        filters.addAll(mediaTypeFilters.filter { it.selectedLive.value == true }.map { it.entity })
        filters.addAll(dallatixTypeFilters.filter { it.selectedLive.value == true }.map { it.entity })
        filters.addAll(dateFilters.filter { it.selectedLive.value == true }.map { it.entity })
        return filters
    }

    fun applySelectedFilters() {
        // Saved filters whose type matches no fixed option, such as categories, select nothing
        // here; they still go into `selectedFilters`.
        val dallatixFilters = getFilterOptions()
        val filterGroups = listOf(mediaTypeFilters, dallatixTypeFilters, dateFilters)
        // Each saved filter selects only the first matching option across the groups
        dallatixFilters.forEach { item ->
            filterGroups.firstNotNullOfOrNull { list -> list.find { it.entity.type == item.type } }?.select()
        }
        selectedFilters = dallatixFilters
    }

    /**
     * Unchecks every category option; while loading, empty or failed there are no category models,
     * so nothing happens.
     */
    fun syncFilterStatus() {
        if (state.value?.status == Status.SUCCESS) {
            (state.value?.data as List<*>)
                .filterIsInstance<DallatixCategoryFilterModel>()
                .forEach { it.deselect() }
        }
    }

    /**
     * Touches only the fixed groups; category options keep their state.
     */
    fun resetFilters() {
        listOf(mediaTypeFilters, dallatixTypeFilters, dateFilters).forEach { list ->
            list.forEach { it.deselect() }
        }
    }

    fun saveSelectedFilters() {
        saveDallatixFilterListUseCase.saveFilters(collectSelectedFilters())
    }

    /**
     * Persists an empty list first, then unchecks every fixed and category option.
     */
    fun clearFilters() {
        saveDallatixFilterListUseCase.saveFilters(emptyList())
        resetFilters()
        syncFilterStatus()
    }

    /**
     * Unchecks the same options as `clearFilters` but saves nothing, so the stored filters stay as
     * they were.
     */
    fun refreshFilters() {
        syncFilterStatus()
        resetFilters()
    }

    fun fetchData() {
        // Set synchronously so observers see loading at once; `onStart` posts it again when
        // collection begins.
        mutableState.value = Response.loading()

        viewModelScope.launch {
            listDallatixSeriesCategoryUseCase.getDallatixCategories(0, 0, null, null)
                .onStart {
                    mutableState.postValue(Response.loading())
                }.catch {
                    // `catch` handles only failures from the upstream flow, turning them into an
                    // error state.
                    mutableState.postValue(Response.error(it))
                }.collect { response ->
                    if (response.items.isEmpty()) {
                        mutableState.postValue(Response.empty())
                    } else {
                        val items = response.items.map { item ->
                            val preselected = selectedFilters.any { (it.value as? DallatixCategory)?.id == item.id }
                            DallatixCategoryFilterModel(item, preselected)
                        }
                        mutableState.postValue(Response.success(items))
                    }
                }
        }
    }

    /**
     * The fetch starts on construction, so a later `applySelectedFilters` call affects
     * preselection only if it runs before the response arrives.
     */
    init {
        fetchData()
    }

    override fun onRetryClick() {
        fetchData()
    }
}
