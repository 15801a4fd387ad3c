/*
 * Holds the credit card list shown to the UI and refreshes it when cards are loaded, added,
 * removed or inserted for one use. Each operation runs in viewModelScope, calls
 * CreditCardUseCases, maps the cards it gets back to CreditCardUI and replaces the whole
 * creditCardListLiveData value. The init block launches loadUser and then loadCreditCards.
 * loadCreditCards, removeCreditCard and addCreditCardForSingleUse read currentUser, which only
 * loadUser sets. Only addCreditCard writes operationResult.
 */
package br.com.velrerix.presentation.creditcard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.usecase.user.CurrentUserMapper
import br.com.velrerix.models.CreditCard
import app.domain.payment.CreditCardUseCases
import kotlinx.coroutines.launch
import app.livedata.Event
import app.mapper2.ListMapper
import app.mapper2.Mapper
import payment.CreditCard as CreditCard2
import data.response.Resource
import app.payment.ui.CreditCardUI
import app.user.User as User2

class CreditCardViewModel(
    private val creditCardFacade: CreditCardUseCases,
    private val userUseCase: CurrentUserMapper,
    private val creditCardsUIMapper: ListMapper<CreditCard2, CreditCardUI>,
    private val creditCardMapper: Mapper<CreditCardUI, CreditCard2>,
    private val creditCardDBToCreditCardMapper: ListMapper<CreditCard, CreditCard2>,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Filled in asynchronously by loadUser and null until that coroutine finishes; readers use !!
     * and so need it loaded.
     */
    private var currentUser: User2? = null
    /**
     * Set to Processed(true) after a card is added.
     */
    private val operationResult = MutableLiveData<Event<Resource<Boolean>>>()
    private val creditCardListLiveData = MutableLiveData<List<CreditCardUI>>()

    init {
        loadUser()
        loadCreditCards()
    }

    fun reloadCreditCards() {
        loadCreditCards()
    }

    /**
     * Takes userId from the caller, unlike the other operations, which use currentUser.
     */
    fun addCreditCard(userId: Long, creditCardUI: CreditCardUI) {
        viewModelScope.launch {
            val apiCreditCard = creditCardMapper.map(creditCardUI)
            creditCardListLiveData.value =
                creditCardsUIMapper.map(creditCardFacade.addCreditCard(userId, apiCreditCard))
            // Reached only if addCreditCard returns without throwing; an exception leaves both
            // LiveData values unchanged.
            operationResult.value = Event(Resource.Processed(true))
        }
    }

    fun removeCreditCard(cardId: Int) {
        // Read before launching, so a null currentUser throws in the caller rather than inside the
        // coroutine.
        val userId = currentUser!!.id
        viewModelScope.launch {
            creditCardListLiveData.value = creditCardsUIMapper.map(
                creditCardFacade.removeCreditCard(
                    userId,
                    cardId
                )
            )
        }
    }

    fun addCreditCardForSingleUse(creditCard: CreditCard) {
        viewModelScope.launch {
            // The card is mapped from the DB model to CreditCard2 and then to CreditCardUI, and
            // placed first. With 2 saved cards the list holds 3, with this one at index 0. It is
            // never sent to the facade, so a later loadCreditCards drops it.
            val cardUiList = creditCardsUIMapper.map(creditCardDBToCreditCardMapper.map(listOf(creditCard)))
            creditCardListLiveData.value =
                cardUiList + creditCardsUIMapper.map(
                    creditCardFacade.getCreditCards(
                        currentUser!!.id
                    )
                )
        }
    }

    /**
     * Exposes the mutable list as read-only LiveData.
     */
    fun getCreditCardList(): LiveData<List<CreditCardUI>> {
        return creditCardListLiveData
    }

    fun loadCreditCards() {
        viewModelScope.launch {
            creditCardListLiveData.value =
                creditCardsUIMapper.map(
                    creditCardFacade.getCreditCards(
                        currentUser!!.id
                    )
                )
        }
    }

    fun loadUser() {
        viewModelScope.launch {
            currentUser = userUseCase.getCurrentUser()
        }
    }
}
