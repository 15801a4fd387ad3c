/*
 * Stores the filters by reference: getFilters returns the list last passed to setFilters, empty
 * before any call.
 */
package br.com.velrerix.data.data_sources.dallatix

import filter.FilterItem

class DallatixFilterStateImpl : DallatixFilterState {
    private var filters: List<FilterItem<Any>> = emptyList()

    override fun setFilters(filterList: List<FilterItem<Any>>) {
        filters = filterList
    }

    override fun getFilters(): List<FilterItem<Any>> = filters
}
