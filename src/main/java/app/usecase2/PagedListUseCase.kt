/*
 * Forwards the page and page size to the repository's removeCheckin and returns its card list
 * unchanged.
 */
package app.usecase2

import app.repository.CheckinRepository
import payment.CreditCard as CreditCard2

class PagedListUseCase(private val repository: CheckinRepository) {

    suspend fun fetchPage(page: Long, pageSize: Int): List<CreditCard2> {
        return repository.removeCheckin(page, pageSize)
    }
}
