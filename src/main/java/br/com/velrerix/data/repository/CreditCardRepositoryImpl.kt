/*
 * Serves a check-in repository contract with payment cards held in CreditCardRepository. Reads go
 * through a list mapper into payment cards. Each write is followed by a fresh read, so both write
 * methods return the list read back after the change.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.models.CreditCard
import app.mapper2.Mapper
import app.mapper2.NullableListMapper as ModelListMapper
import payment.CreditCard as PaymentCard
import app.repository.CheckinRepository
import repository.CreditCardRepository

class CreditCardRepositoryImpl(
    private val creditCardMapper: Mapper<PaymentCard, CreditCard>,
    private val creditCardDBMapper: ModelListMapper<CreditCard, PaymentCard>
): CheckinRepository {

    override suspend fun getCheckins(id: Long): List<PaymentCard> {
        return creditCardDBMapper.map(CreditCardRepository.getCards(id))
    }

    /**
     * Converts the incoming payment card to the stored model before adding it; the returned list
     * comes from a new read, not from the argument.
     */
    override suspend fun addCheckin(id: Long, checkin: PaymentCard): List<PaymentCard> {
        CreditCardRepository.addCard(id, creditCardMapper.map(checkin))

        return getCheckins(id)
    }

    override suspend fun removeCheckin(id: Long, checkinId: Int): List<PaymentCard> {
        CreditCardRepository.removeCard(id, checkinId)

        return getCheckins(id)
    }
}
