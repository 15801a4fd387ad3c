package search

import app.repository.SearchRepository

/**
 * Wraps the repository call that empties stored search history.
 */
class ClearSearchHistory(
    private val searchRepository: SearchRepository,
) {
    /*
     * Limpa o historico de pesquisa
     */
    suspend fun clearHistory() = searchRepository.clearSearchHistory()
}
