/*
 * Suspends while reporting a play value for an id to the repository, and returns its Result
 * unchanged.
 */
package usecase

import app.dallatix.DallatixPlay
import app.repository.DallatixRepository
import br.com.velrerix.common.model.Result

class UpdateUseCase(
    private val repository: DallatixRepository,
) {
    suspend fun update(id: Int, value: DallatixPlay, force: Boolean = true): Result<Unit> {
        return repository.reportDallatix(id, value)
    }
}
