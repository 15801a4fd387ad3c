/*
 * Loads a single event by id, returning the repository's Result untransformed.
 */
package app.usecase3

import app.repository.EventRepository
import br.com.velrerix.common.model.Result
import event.model.Event

class GetEventUseCase(private val repository: EventRepository) {

    suspend fun getEvent(id: Int): Result<Event> = repository.getEvent(id)

}
