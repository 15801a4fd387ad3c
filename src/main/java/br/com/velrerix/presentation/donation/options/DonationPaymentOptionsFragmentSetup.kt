/*
 * Extension functions that wire up a donation fragment's views. One builds the credit card list,
 * its add and remove actions and its data feed, and returns the adapter to the caller. The other
 * fills the payment dropdown with a cash option followed by installment choices.
 */
package br.com.velrerix.presentation.donation.options

import android.app.Activity
import android.widget.ArrayAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DonationFragmentBinding
import br.com.velrerix.presentation.creditcard.CreditCardViewModel
import br.com.velrerix.presentation.donation.DonationCreditCardsAdapter
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI
import br.com.velrerix.xmission.R
import app.util3.AlertDialogHelper

internal fun DonationFragmentBinding.setupCreditCardList(
    donationViewModel: DonationViewModel,
    creditCardViewModel: CreditCardViewModel,
    activity: Activity,
    viewLifecycleOwner: LifecycleOwner,
    onAddCardNeeded: () -> Unit
): DonationCreditCardsAdapter {
    val context = donationOptionsList.context
    val creditCardAdapter = DonationCreditCardsAdapter({
        // With no user loaded, adding a card shows an error dialog instead of calling
        // onAddCardNeeded.
        if (donationViewModel.user.value == null) {
            AlertDialogHelper.showErrorDialog(activity, R.string.to_add_a_card_you_need)
        } else {
            onAddCardNeeded()
        }
    }, { card ->
        creditCardViewModel.removeCreditCard(card.id!!)
    })

    // The observer is tied to the view lifecycle, so list updates stop once the fragment's view is
    // destroyed.
    creditCardViewModel.getCreditCardList().observe(viewLifecycleOwner) {
        creditCardAdapter.submitList(it)
    }

    donationOptionsList.setLayoutManager(LinearLayoutManager(context))
    donationOptionsList.setAdapter(creditCardAdapter)

    return creditCardAdapter
}

fun DonationFragmentBinding.setupPaymentOptions(donationPaymentType: DonationPaymentOptionUI) {
    val options = mutableListOf<String>()
    val context = donationCategoryInput.context

    options.add(context.getString(R.string.payment_hint_in_cash))
    // For 4 installments this adds entries for 2, 3 and 4 after the cash option. One or fewer
    // installments leave only the cash option.
    for (index in 2..donationPaymentType.paymentOptions.installments) {
        options.add(context.getString(R.string.payment_hint_installment_times, index))
    }

    val arrayAdapter = ArrayAdapter(context, R.layout.item_autocomplete_textview_donnation, options)

    donationCategoryInput.apply {
        setAdapter(arrayAdapter)
        // Points the dropdown at its first entry, the cash option.
        setListSelection(0)
    }
}
