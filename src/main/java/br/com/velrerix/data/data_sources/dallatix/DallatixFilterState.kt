package br.com.velrerix.data.data_sources.dallatix

import filter.FilterItem

/**
 * Holds the current dallatix filter list between callers; setFilters replaces the whole list.
 */
interface DallatixFilterState {
    fun setFilters(filterList: List<FilterItem<Any>>)
    fun getFilters(): List<FilterItem<Any>>
}
