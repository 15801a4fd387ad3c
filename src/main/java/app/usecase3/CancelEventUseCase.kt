/*
 * Cancels an event transaction by id, returning the repository's Result without changes.
 */
package app.usecase3

import app.repository.EventRepository
import br.com.velrerix.common.model.Result

class CancelEventUseCase(private val repository: EventRepository) {

    suspend fun cancelEventTransaction(id: Int): Result<Unit> = repository.postCancelEventTransaction(id)

}
