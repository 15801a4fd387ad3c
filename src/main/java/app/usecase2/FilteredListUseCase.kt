/*
 * Passes the page and card filter straight to the repository's addCheckin and returns its list.
 */
package app.usecase2

import app.repository.CheckinRepository
import payment.CreditCard as CreditCard2

class FilteredListUseCase(private val repository: CheckinRepository) {

    suspend fun fetchFiltered(page: Long, filter: CreditCard2): List<CreditCard2> {
        return repository.addCheckin(page, filter)
    }
}
