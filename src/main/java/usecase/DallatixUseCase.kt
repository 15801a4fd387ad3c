/*
 * Returns the repository's stream for one series detail by id, without changes.
 */
package usecase

import app.dallatix.DallatixSeries
import app.repository.DallatixRepository
import kotlinx.coroutines.flow.Flow

class DallatixUseCase(
    private val repository: DallatixRepository,
) {
    fun getDallatix(id: Int): Flow<DallatixSeries> {
        return repository.observeDetail(id)
    }
}
