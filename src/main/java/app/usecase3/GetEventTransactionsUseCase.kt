/*
 * Fetches one page of event transactions, passing page and page size straight through.
 */
package app.usecase3

import app.repository.EventRepository

class GetEventTransactionsUseCase(private val repository: EventRepository) {

    suspend fun getEventTransactionPage(page: Int, pageSize: Int) = repository.getEventTransactionList(page, pageSize)

}
