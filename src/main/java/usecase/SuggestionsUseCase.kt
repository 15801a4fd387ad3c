/*
 * Exposes the repository's query stream as suggestions, one String per emission, unchanged.
 */
package usecase

import app.repository.DallatixRepository
import kotlinx.coroutines.flow.Flow

class SuggestionsUseCase(
    private val repository: DallatixRepository,
) {
    fun getSuggestions(): Flow<String> {
        return repository.observeQuery()
    }
}
