/*
 * Bundles the credit-card use cases behind one object. Each suspend method passes its arguments
 * unchanged to one delegate and returns whatever that delegate returns. The class keeps no state
 * of its own and needs no call order.
 */
package app.domain.payment

import app.usecase2.FilteredListUseCase
import app.usecase2.ListUseCase
import app.usecase2.PagedListUseCase
import payment.CreditCard as CreditCard2

class CreditCardUseCases(
    val creditCardListUseCase: ListUseCase,
    val addCreditCardUseCase: FilteredListUseCase,
    val removeCreditCardUseCase: PagedListUseCase
) {
    suspend fun addCreditCard(id: Long, creditCard: CreditCard2) =
        addCreditCardUseCase.fetchFiltered(id, creditCard)

    suspend fun removeCreditCard(id: Long, cardId: Int) =
        removeCreditCardUseCase.fetchPage(id, cardId)

    suspend fun getCreditCards(id: Long) =
        creditCardListUseCase.fetch(id)
}
