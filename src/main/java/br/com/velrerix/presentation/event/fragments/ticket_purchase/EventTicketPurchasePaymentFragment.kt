/*
 * The final checkout page, which shows the order and embeds the payment-method page as a child
 * fragment. Both view models are shared with the activity, which builds the payment request and
 * marks the amount valid. This fragment waits for that request and runs a reCAPTCHA check before
 * buying. A failed check resets the validity flag, so the user can try again.
 */
package br.com.velrerix.presentation.event.fragments.ticket_purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.EventTicketPurchasePaymentBinding
import app.util3.ToastHelper
import br.com.velrerix.presentation.event.adapters.EventItemAdapter
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.paymentnew.fragments.PaymentCoreFragment
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel
import br.com.velrerix.presentation.user.widgets.unlock.BlockedUserComponent
import br.com.velrerix.xmission.R
import com.google.android.gms.safetynet.SafetyNet
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import payment2.PaymentRequest

/**
 * Checkout step 3: the order summary and, when the order has to be paid, the payment methods. The
 * buy button asks the activity to check the amount (PaymentViewModel.updateAmountValidity); once
 * it is valid the payment request it built is sent with a fresh captcha token through
 * [EventTicketPurchaseViewModel.buyTicket] (no request for a free order).
 */
class EventTicketPurchasePaymentFragment : Fragment() {
    /**
     * Both are activity-scoped, so the checkout pages and the activity share one purchase state
     * and one payment state.
     */
    private val viewModel: EventTicketPurchaseViewModel by sharedViewModel()
    private val paymentViewModel: PaymentViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<EventTicketPurchasePaymentBinding>(
            inflater, R.layout.event_ticket_purchase_payment_fragment, container, false,
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // The order's items reach this adapter through the layout's bindings.
        binding.itemsList.adapter = EventItemAdapter()
        binding.setViewModel(viewModel)
        binding.setPaymentViewModel(paymentViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The payment methods' page, shown in its container when the order has to be paid.
        if (childFragmentManager.findFragmentById(R.id.event_ticket_purchase_payment_container) == null) {
            // The empty-container check stops a second page from joining the one the child manager
            // restores after recreation.
            childFragmentManager.beginTransaction().add(R.id.event_ticket_purchase_payment_container, PaymentCoreFragment()).commit()
        }
        // The request is posted right after the amount is marked valid; the activity clears the
        // validity when the purchase ends, so a repeated request is not bought twice.
        paymentViewModel.paymentSummary.observe(viewLifecycleOwner) { request ->
            val buying = viewModel.purchaseStatusLiveData.value?.status == Status.LOADING
            // Nothing is bought unless the amount was marked valid and no purchase is already
            // loading.
            if (paymentViewModel.valueValid.value != true || buying) return@observe
            // A paid order goes only with a request (a method picked and its form valid).
            if (request == null && viewModel.requiresPayment()) paymentViewModel.valueValid.value = false else buy(request)
        }
    }

    private fun buy(request: PaymentRequest?) {
        // Task listeners bound to the activity are dropped when it stops, so a late reCAPTCHA
        // answer does not reach a stopped screen; on success the token goes with the request,
        // which is null for a free order.
        SafetyNet.getClient(requireActivity())
            .verifyWithRecaptcha(BlockedUserComponent.RECAPTCHA_SITE_KEY)
            .addOnSuccessListener(requireActivity()) { response ->
                viewModel.buyTicket(request, response.tokenResult)
            }
            .addOnFailureListener(requireActivity()) {
                // Clearing validity means the next summary is ignored until the amount is checked
                // again.
                paymentViewModel.valueValid.value = false
                ToastHelper.show(requireActivity(), R.string.user_unlock_feature_captcha_error)
            }
    }
}
