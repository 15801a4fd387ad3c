/*
 * Drives the donation flow's child pages from the shared PaymentViewModel. The step picks the
 * amount page or the method page, and any other step pops this fragment off its parent's back
 * stack. When the pay button marks the value valid, the next posted summary is sent once. A
 * reCAPTCHA token is fetched through SafetyNet, and the request goes to DonationViewModel as a
 * billet, Pix or card payment. The donation state then either stores the processed donation and
 * opens the outcome page, or shows its error message.
 */
package br.com.velrerix.presentation.paymentnew.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.PaymentnewPaymentFragmentBinding
import app.util3.ToastHelper
import br.com.velrerix.presentation.donation.options.DonationViewModel
import br.com.velrerix.presentation.paymentnew.model.PaymentStep
import br.com.velrerix.presentation.user.widgets.unlock.BlockedUserComponent
import br.com.velrerix.xmission.R
import com.google.android.gms.safetynet.SafetyNet
import data.response.Resource
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment2.PaymentRequest
import payment3.PaymentMapper

/**
 * The new payment flow of a donation, on the host's [PaymentViewModel] once a donation type was
 * handed to it: the amount page, then the payment-method page. The page's pay button leaves the
 * method's request in the view model's summary; it is sent with a fresh captcha token through
 * [DonationViewModel] and the outcome page follows. Back at LOAD_OPTIONS (the types) it closes.
 */
class PaymentFragment : Fragment() {
    private val paymentViewModel: PaymentViewModel by sharedViewModel()
    private val donationViewModel: DonationViewModel by viewModel()
    /**
     * Set when the first page is shown; until then, a step other than the two pages pops nothing.
     */
    private var pageShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<PaymentnewPaymentFragmentBinding>(inflater, R.layout.paymentnew_payment_fragment, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paymentViewModel.step.observe(viewLifecycleOwner) { step ->
            when (step) {
                PaymentStep.DEFINE_VALUE -> show(PaymentPageFragment.of(R.layout.paymentnew_payment_donation_value_fragment), "value")
                PaymentStep.CHOOSE_PAYMENT_FORM -> show(PaymentCoreFragment(), "method")
                else -> if (pageShown) parentFragmentManager.popBackStack()
            }
        }
        // The summary is posted right after the pay button marks the value valid; one send per press.
        paymentViewModel.paymentSummary.observe(viewLifecycleOwner) { request ->
            if (paymentViewModel.valueValid.value != true) return@observe
            // Cleared before sending, so a summary delivered again to a newly attached observer
            // does not repeat the payment.
            paymentViewModel.valueValid.value = false
            // A null summary sends nothing, though the press is still used up.
            if (request != null) donate(request)
        }
        donationViewModel.donationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Resource.Processed -> {
                    donationViewModel.resetDonationState()
                    // Stored before the outcome page opens, so the value is in place when that
                    // page binds the shared view model.
                    paymentViewModel.selectedDonation.set(state.data)
                    show(PaymentPageFragment.of(R.layout.paymentnew_pix_success_fragment), "outcome")
                }
                is Resource.Error -> {
                    donationViewModel.resetDonationState()
                    ToastHelper.show(requireContext(), state.message)
                }
                else -> {}
            }
        }
    }

    private fun show(page: Fragment, tag: String) {
        // A page whose tag is already attached is left alone, so a repeated step does not rebuild
        // it. Because replace drops the other pages, returning to a step builds its page again.
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        pageShown = true
        childFragmentManager.beginTransaction().replace(R.id.paymentnew_payment_content, page, tag).commit()
    }

    private fun donate(request: PaymentRequest) {
        // Without a current donation type nothing is sent and no message is shown.
        val type = paymentViewModel.getCurrentDonationType() ?: return
        // The card used is the first listed one marked selected; with none, a card payment is
        // skipped after the captcha succeeds.
        val card = paymentViewModel.paymentModel.value?.getCreditCardStrategy()?.cards?.value
            ?.firstOrNull { it.isSelected.value == true }?.creditCard
        // The listeners are bound to the activity, so they are dropped when it stops, and a token
        // arriving after that sends nothing.
        SafetyNet.getClient(requireActivity())
            .verifyWithRecaptcha(BlockedUserComponent.RECAPTCHA_SITE_KEY)
            .addOnSuccessListener(requireActivity()) { response ->
                when (request.method) {
                    "billet" -> donationViewModel.makeBilletDonation(request, type.resourceUri, response.tokenResult)
                    "pix" -> donationViewModel.makePixDonation(request, type.resourceUri, response.tokenResult)
                    else -> card?.let {
                        // Any method other than "billet" or "pix" is paid by card, mapped with
                        // PaymentMapper.
                        donationViewModel.makeCreditCardDonation(PaymentMapper().map(it), request, type.resourceUri, response.tokenResult)
                    }
                }
            }
            .addOnFailureListener(requireActivity()) {
                ToastHelper.show(requireContext(), R.string.user_unlock_feature_captcha_error)
            }
    }
}
