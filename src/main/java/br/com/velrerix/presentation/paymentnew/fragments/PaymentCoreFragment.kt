/*
 * Binds the payment-method layout to the shared PaymentViewModel and adds the two pieces that the
 * binding does not cover: the add-card form and the installments list. The card list's callback
 * opens the form. Confirming the form turns a valid card into a domain card through
 * CreditCardToDomainMapper and hands it to the view model. Each time the payment model changes,
 * the dropdown is hooked to its card strategy's cardNames LiveData.
 */
package br.com.velrerix.presentation.paymentnew.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PaymentFragmentBinding
import app.payment.mapper.CreditCardToDomainMapper
import app.util3.ToastHelper
import br.com.velrerix.xmission.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import paymentnew.creditcard.CreditCardAdapter

/**
 * The payment-method page of the new payment flow (step CHOOSE_PAYMENT_FORM): billet or Pix with a
 * CPF, a saved card (or one added here) with installments, recurrence where allowed. It works on
 * the host activity's [PaymentViewModel]; the host sends what the view model's summary holds.
 */
class PaymentCoreFragment : Fragment() {
    private val paymentViewModel: PaymentViewModel by sharedViewModel()
    /**
     * Holds the cardNames LiveData already observed, so the same one is not observed twice.
     */
    private var installmentNames: LiveData<List<String>>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<PaymentFragmentBinding>(inflater, R.layout.paymentnew_payment_core_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(paymentViewModel)
        binding.itemsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter's callback only reveals the add-card form.
        binding.itemsRecyclerView.adapter = CreditCardAdapter(requireContext()) { binding.cardFormLayout.visibility = View.VISIBLE }
        // The add-card form's confirm button: a valid card is stored for the user and listed.
        binding.cancelButton.setOnClickListener {
            when {
                // Without a user no card is added and the form stays open; an invalid card also
                // leaves it open.
                paymentViewModel.user == null -> ToastHelper.show(requireContext(), R.string.to_add_a_card_you_need)
                binding.creditCardView.isValid() -> {
                    paymentViewModel.addCreditCard(CreditCardToDomainMapper().map(binding.creditCardView.getCreditCard()))
                    binding.cardFormLayout.visibility = View.GONE
                }
            }
        }
        paymentViewModel.paymentModel.observe(viewLifecycleOwner) { model ->
            val names = model?.getCreditCardStrategy()?.cardNames ?: return@observe
            // The model can come back with the same names LiveData. The identity check stops a
            // second observer, which would swap the adapter twice for each change.
            if (names === installmentNames) return@observe
            installmentNames = names
            names.observe(viewLifecycleOwner) {
                // A new ArrayAdapter is built for each list of names and replaces the dropdown's
                // choices.
                binding.installmentsDropdown.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, it))
            }
        }
        return binding.root
    }
}
