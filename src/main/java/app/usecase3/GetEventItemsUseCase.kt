/*
 * Fetches ticket buyer info for the given id from the repository.
 */
package app.usecase3

import app.repository.EventRepository

class GetEventItemsUseCase(private val repository: EventRepository) {

    suspend fun getEventItems(id: Int) = repository.getEventTicketBuyerInfoList(id)

}
