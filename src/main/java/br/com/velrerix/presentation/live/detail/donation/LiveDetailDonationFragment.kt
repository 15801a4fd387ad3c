/*
 * Takes a donation from the member during a live. The member picks a donation type, types a value,
 * then pays by one of three methods. DonationOptionsViewModel supplies the types, shown in a
 * horizontal list whose taps go to selectOption, and that selection gates the method buttons. Each
 * button runs donate, which checks the value, builds a PaymentRequest, gets a SafetyNet reCAPTCHA
 * token and only then calls LiveDetailDonationViewModel. Its donationState drives the progress bar
 * and the result text.
 */
package br.com.velrerix.presentation.live.detail.donation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.SessionManager
import app.databinding.LiveDetailDonationFragmentBinding
import app.payment.mapper.CreditCardToDomainMapper
import app.payment.ui.CreditCardUI
import app.util3.ToastHelper
import br.com.velrerix.data.network.model.payment.PaymentMethod
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI
import br.com.velrerix.presentation.donation.DonationSuccessUI
import br.com.velrerix.presentation.donation.options.DonationOptionsViewModel
import br.com.velrerix.presentation.user.widgets.unlock.BlockedUserComponent
import br.com.velrerix.xmission.R
import com.google.android.gms.safetynet.SafetyNet
import data.response.Resource
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment.mapper.PaymentOptionsMapper
import payment2.PaymentRequest
import payment3.PaymentMapper
import presentation.donation.mapper.DonationTypeUiMapper
import repository.CreditCardRepository

/**
 * The live screen's donation: the church's donation types, a value, then Pix, billet or one of the
 * member's saved cards through LiveDetailDonationViewModel, with a captcha token as the donation
 * flow sends. Each method button is enabled only when the chosen type accepts it.
 */
class LiveDetailDonationFragment : Fragment() {

    private val optionsViewModel: DonationOptionsViewModel by viewModel()

    private val viewModel: LiveDetailDonationViewModel by viewModel()

    private val typeMapper = DonationTypeUiMapper(PaymentOptionsMapper())

    /**
     * Row taps reach selectOption.
     */
    private val optionAdapter = PaymentOptionAdapter { option -> selectOption(option) }

    /**
     * Null until a type is chosen; donate does nothing while it is null.
     */
    private var selectedOption: DonationPaymentOptionUI? = null

    /**
     * Filled by showCards. The spinner rows follow the same order, so a spinner position indexes
     * this list.
     */
    private var cards: List<CreditCardUI> = emptyList()

    private lateinit var binding: LiveDetailDonationFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveDetailDonationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcvDonationTypes.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rcvDonationTypes.adapter = optionAdapter
        binding.btnPix.setOnClickListener { donate(PaymentMethod.PIX) }
        binding.btnBillet.setOnClickListener { donate(PaymentMethod.BILLET) }
        binding.btnCard.setOnClickListener { donate(PaymentMethod.CREDIT_CARD) }
        // Cards load before selectOption runs, since the card button needs to know whether any
        // card exists.
        showCards()
        // Starts with no type: all three buttons disabled and the prompt shown.
        selectOption(null)
        // The CPF field starts with the session's CPF, or empty when there is none.
        binding.edtCpf.setText(SessionManager.getInstance().basicUserPerson?.cpf)

        optionsViewModel.optionsLiveData.observe(viewLifecycleOwner) { options ->
            optionAdapter.submitList((options.donationHighLightTypeList + options.donationTypeList).map(typeMapper::map))
        }
        viewModel.donationState.observe(viewLifecycleOwner, ::onDonationStateChanged)
        optionsViewModel.retrieveDonationTypes()
    }

    private fun selectOption(option: DonationPaymentOptionUI?) {
        selectedOption = option
        binding.txtSelectedType.text = option?.title ?: getString(R.string.live_detail_donation_choose_type)
        binding.btnPix.isEnabled = option?.paymentOptions?.pixAvailable == true
        binding.btnBillet.isEnabled = option?.paymentOptions?.billetEnabled == true
        // A card donation also needs at least one saved card; a missing payment option disables
        // its button.
        binding.btnCard.isEnabled = option?.paymentOptions?.creditCardEnabled == true && cards.isNotEmpty()
    }

    /** The cards the member saved on this device, to choose from for a card donation. */
    private fun showCards() {
        cards = CreditCardRepository.getCards(SessionManager.getInstance().basicUserPerson?.id)
            .map { PaymentMapper().map(CreditCardToDomainMapper().map(it)) }
        binding.spnCard.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, cards.map {
            // Label is the brand name plus the last four digits of the number.
            getString(it.flag.labelResId) + " " + getString(R.string.payment_credit_card_last_digits, it.number.takeLast(4))
        })
    }

    private fun donate(method: PaymentMethod) {
        // With no type chosen the tap is ignored.
        val option = selectedOption ?: return
        // A decimal comma is accepted, so "10,50" becomes 10.50; blank or non-numeric text gives
        // null.
        val amount = binding.edtValue.text?.toString()?.trim()?.replace(',', '.')?.toBigDecimalOrNull()
        // Zero and negative values are refused like unparsable ones: a message and no request.
        if (amount == null || amount.signum() <= 0) {
            binding.txtMessage.setText(R.string.live_detail_donation_invalid_value)
            return
        }
        // Pix and billet are issued in the payer's name: the CPF goes with them.
        val cpf = binding.edtCpf.text?.toString()?.filter(Char::isDigit)
        // Punctuation is stripped from the field, so a masked CPF goes as digits only; the amount
        // uses the chosen type's currency.
        val request = PaymentRequest(method.method, Money(amount, option.currency), null, null, null, null, null, null, null, false, 1, cpf)
        // Read at tap time; with no cards it is null, and a card donation then sends nothing.
        val card = cards.getOrNull(binding.spnCard.selectedItemPosition)
        // A token is fetched on every tap. The listeners are tied to the activity, so they are
        // dropped if it stops before the answer arrives.
        SafetyNet.getClient(requireActivity())
            .verifyWithRecaptcha(BlockedUserComponent.RECAPTCHA_SITE_KEY)
            .addOnSuccessListener(requireActivity()) { response ->
                val token = response.tokenResult
                when (method) {
                    PaymentMethod.PIX -> viewModel.makePixDonation(request, option.resourceUri, token)
                    PaymentMethod.BILLET -> viewModel.makeBilletDonation(request, option.resourceUri, token)
                    else -> card?.let { viewModel.makeCreditCardDonation(it, request, option.resourceUri, token) }
                }
            }
            .addOnFailureListener(requireActivity()) {
                // Without a token there is no donation, only a toast.
                ToastHelper.show(requireContext(), R.string.user_unlock_feature_captcha_error)
            }
    }

    private fun onDonationStateChanged(state: Resource<DonationSuccessUI?>) {
        // Progress shows only while processing; any other state hides it.
        val processing = state is Resource.Processing
        binding.progress.visibility = if (processing) View.VISIBLE else View.GONE
        // Processed shows the outcome, an error shows its message, and anything else clears the
        // text.
        binding.txtMessage.text = when (state) {
            is Resource.Processed -> donationMessage(state.data)
            is Resource.Error -> state.message
            else -> ""
        }
    }

    /** Pix shows its key and a billet its digit line, so the member can pay from here. */
    private fun donationMessage(success: DonationSuccessUI?): String {
        // A missing code becomes an empty string inside the message.
        val code = success?.barcodeFormatted
        return when {
            success?.isPix == true -> getString(R.string.live_detail_donation_pix_done, code.orEmpty())
            success?.isBillet == true -> getString(R.string.live_detail_donation_billet_done, code.orEmpty())
            else -> getString(R.string.live_detail_donation_done)
        }
    }

    companion object {
        fun newInstance(): Fragment = LiveDetailDonationFragment()
    }
}
