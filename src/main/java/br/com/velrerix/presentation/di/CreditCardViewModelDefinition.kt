/*
 * Builds a CreditCardViewModel for Koin. The facade, the user use case and the application come
 * from the scope. The three mappers are created anew on each call, and two of them are wrapped in
 * ListMapperImpl.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.creditcard.CreditCardViewModel
import app.payment.mapper.CreditCardToDomainMapper
import app.mapper2.ListMapperImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import payment3.PaymentMapper
import payment3.UiPaymentMapper

object CreditCardViewModelDefinition :
    Function2<Scope, DefinitionParameters, CreditCardViewModel> {
    /**
     * The definition parameters are never read, so callers need not pass any.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = CreditCardViewModel(
        creditCardFacade = scope.get(),
        userUseCase = scope.get(),
        creditCardsUIMapper = ListMapperImpl(PaymentMapper()),
        creditCardMapper = UiPaymentMapper(),
        creditCardDBToCreditCardMapper = ListMapperImpl(CreditCardToDomainMapper()),
        application = scope.get()
    )
}
