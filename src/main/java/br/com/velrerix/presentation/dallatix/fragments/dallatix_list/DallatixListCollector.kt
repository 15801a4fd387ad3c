/*
 * Receives each paged list from the view model's request flow, stores its paging meta so loadMore
 * can compute the next offset, and publishes empty or success to the view model's resource.
 */
package br.com.velrerix.presentation.dallatix.fragments.dallatix_list

import app.paging.PagedList
import app.dallatix.Dallatix
import data.response.Response
import kotlinx.coroutines.flow.FlowCollector

internal class DallatixListCollector(private val model: DallatixListViewModel) : FlowCollector<PagedList<Dallatix>> {
    override suspend fun emit(value: PagedList<Dallatix>) {
        model.mutablePagingParams.value = value.meta

        if (value.items.isEmpty()) {
            model.mutableResource.value = Response.empty()
        } else {
            model.mutableResource.value = Response.success(value)
        }
    }
}
