/*
 * Each call returns a List of cards for the given id rather than a single item, and this includes
 * add and remove; none of them wraps the list in Result.
 */
package app.repository

import payment.CreditCard as CreditCard2

interface CheckinRepository {
    suspend fun getCheckins(id: Long): List<CreditCard2>
    suspend fun addCheckin(id: Long, creditCard: CreditCard2): List<CreditCard2>
    suspend fun removeCheckin(id: Long, cardId: Int): List<CreditCard2>
}
