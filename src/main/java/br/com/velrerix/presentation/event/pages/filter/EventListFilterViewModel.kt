/*
 * Keeps the selection state for the event-list filter screen in three groups: categories loaded in
 * the background, fixed date filters and fixed option filters. Assigning eventFilters marks the
 * matching date and option states as selected. Categories read eventFilters only when fetchData
 * builds their models, so values assigned after a load do not reach categories already loaded.
 * getSelectedFilters turns the three groups back into one flat EventFilter list, and
 * clearSelections deselects every group. fetchData runs once at construction and again on each
 * retry.
 */
package br.com.velrerix.presentation.event.pages.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.presentation.event.model.CategoryFilterModel
import br.com.velrerix.presentation.event.model.EventFilterState
import br.com.velrerix.presentation.model.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.binding.RetryClickListener
import data.response.Response
import app.usecase3.GetCategoriesUseCase

class EventListFilterViewModel(private val listEventCategoryUseCase: GetCategoriesUseCase) :
    ViewModel(), RetryClickListener {

    var eventFilters: List<EventFilter> = listOf()
        set(eventFilterList) {
            field = eventFilterList
            for (filterState in dateFilters) {
                val match = eventFilterList.find { it.type == filterState.type }
                if (match != null) {
                    filterState.selectedValue = match.name
                    filterState.select()
                    break
                }
            }

            // Unlike the date loop there is no break, so every option state with a matching type
            // is selected.
            for (filterState in optionFilters) {
                if (eventFilterList.find { it.type == filterState.type } != null) {
                    filterState.select()
                }
            }
        }

    /**
     * The mutable backing holder, written only by fetchData and exposed read-only as
     * categoriesState.
     */
    private val mutableCategoriesState: MutableLiveData<Response<List<CategoryFilterModel>>> =
        MutableLiveData()
    val categoriesState: LiveData<Response<List<CategoryFilterModel>>>
        get() = mutableCategoriesState

    /**
     * The order of this list decides which date state wins in the eventFilters setter.
     */
    val dateFilters = listOf(
        EventFilterState(EventFilterType.TODAY),
        EventFilterState(EventFilterType.NEXT_MONTH),
        EventFilterState(EventFilterType.THIS_WEEK),
        EventFilterState(EventFilterType.DATE),
        EventFilterState(EventFilterType.THIS_MONTH),
    )

    val optionFilters = listOf(
        EventFilterState(EventFilterType.WITH_SUBSCRIPTION),
        EventFilterState(EventFilterType.FREE_TO_PARTICIPATE)
    )

    init {
        fetchData()
    }

    override fun onRetryClick() {
        fetchData()
    }

    fun clearSelections() {
        // Only a SUCCESS response carries the category list, so in any other state there are no
        // category models to deselect.
        if (categoriesState.value?.status == Status.SUCCESS) {
            (categoriesState.value?.data as List<*>).filterIsInstance<CategoryFilterModel>().forEach { it.deselect() }
        }
        dateFilters.forEach { it.deselect() }
        optionFilters.forEach { it.deselect() }
    }

    fun fetchData() {
        // setValue is synchronous and must run on the main thread. The coroutine below runs on IO,
        // so it uses postValue instead.
        mutableCategoriesState.setValue(Response.loading())
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = listEventCategoryUseCase.getCategories()) {
                is Result.Success -> {
                    // An empty item list becomes an empty response, not a success holding an empty
                    // list.
                    if (result.data.items.isEmpty())
                        mutableCategoriesState.postValue(Response.empty())
                    else
                        mutableCategoriesState.postValue(
                            Response.success(
                                result.data.items.map {
                                    // A category is enabled when any current eventFilters entry
                                    // has the same id.
                                    CategoryFilterModel(
                                        entity = it,
                                        enabled = eventFilters.any { filter -> filter.id == it.id }
                                    )
                                }
                            )
                        )
                }

                is Result.Error -> {
                    mutableCategoriesState.postValue(Response.error(Throwable("")))
                }
                else -> {}
            }
        }
    }

    fun getSelectedFilters(): List<EventFilter> {
        val selectedFilters = mutableListOf<EventFilter>()

        // Categories count only while the load state is SUCCESS. While loading, or after an error,
        // the result holds date and option filters only.
        if (categoriesState.value?.status == Status.SUCCESS) {
            selectedFilters.addAll(
                (categoriesState.value?.data as List<*>).filterIsInstance<CategoryFilterModel>()
                    .filter { it.liveSelected.value == true }
                    .map {
                        EventFilter(
                            id = it.categoryId,
                            name = it.name,
                            type = it.type
                        )
                    }
            )
        }

        selectedFilters.addAll(
            dateFilters.filter { it.liveSelected.value == true }.map {
                // Date filters carry no id; selectedValue, set by the eventFilters setter, travels
                // as the name.
                EventFilter(null, it.selectedValue, it.type)
            }
        )

        selectedFilters.addAll(
            optionFilters.filter { it.liveSelected.value == true }.map {
                EventFilter(null, null, it.type)
            }
        )

        // The result is a read-only copy, ordered categories first, then date filters, then option
        // filters.
        return selectedFilters.toList()
    }
}
