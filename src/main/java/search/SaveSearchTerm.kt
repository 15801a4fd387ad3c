/*
 * Passes a search query to the repository's saveSearchItem to be stored.
 */
package search

import app.repository.SearchRepository
import search.model.SearchQuery

class SaveSearchTerm(
    private val searchRepository: SearchRepository,
) {
    /*
     * Salva o termo de busca
     */
    suspend fun saveSearch(searchQuery: SearchQuery) = searchRepository.saveSearchItem(searchQuery)

    /**
     * Lets the object be called like a function.
     */
    suspend operator fun invoke(searchQuery: SearchQuery) = saveSearch(searchQuery)
}
