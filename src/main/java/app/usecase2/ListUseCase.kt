/*
 * Forwards the page number to the repository's getCheckins and returns its card list.
 */
package app.usecase2

import app.repository.CheckinRepository
import payment.CreditCard as CreditCard2

class ListUseCase(private val repository: CheckinRepository) {

    suspend fun fetch(page: Long): List<CreditCard2> {
        return repository.getCheckins(page)
    }
}
