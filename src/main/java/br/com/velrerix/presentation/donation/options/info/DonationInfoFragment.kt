/*
 * Runs a two-page donation form inside a bottom-sheet dialog: page 0 takes the amount and page 1
 * the payment method, with a flipper switching between them. onNextClick checks the amount, stores
 * it in donationViewModel and moves to page 1. The confirm button goes through continueDonation, a
 * captcha check and donationViewModel.donate. The outcome comes back through donationState, which
 * swaps the progress, success and failure dialogs. Both view models come from Koin's
 * sharedViewModel, so their state is shared with the host activity and outlives this fragment.
 * onCreateView must build the binding and donationPaymentType before any listener, observer or
 * payment-option setup reads them.
 */
package br.com.velrerix.presentation.donation.options.info

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.DonationOptionsBinding
import app.payment.ui.PaymentOptionsUI
import dialogs.LoadingIndicator
import app.ui.theme.BaseFragment
import app.util3.AlertDialogHelper
import app.util3.CurrencyTextUtils
import app.util3.KeyboardUtils
import app.util3.ToastHelper
import analytics.CardNumberValidator
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.models.CreditCard
import br.com.velrerix.presentation.creditcard.AddCreditCardActivity
import br.com.velrerix.presentation.creditcard.CreditCardViewModel
import br.com.velrerix.presentation.donation.DonationCreditCardsAdapter
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI
import br.com.velrerix.presentation.donation.PaymentTypeUI
import br.com.velrerix.presentation.donation.options.createPaymentFailedDialog
import br.com.velrerix.presentation.donation.options.createPaymentProcessingDialog
import br.com.velrerix.presentation.donation.options.createPaymentSuccessDialog
import br.com.velrerix.presentation.donation.options.setCPFViewState
import br.com.velrerix.presentation.donation.options.setCpfInvalidError
import br.com.velrerix.presentation.donation.options.setCpfRequiredError
import br.com.velrerix.presentation.donation.options.setCreditCardViewState
import br.com.velrerix.presentation.donation.options.setPaymentMethodButtonSelectionState
import br.com.velrerix.presentation.donation.options.setPaymentMethodViewState
import br.com.velrerix.presentation.donation.options.setRecurrenceDayViewState
import br.com.velrerix.presentation.donation.options.setRecurrenceViewState
import br.com.velrerix.presentation.donation.options.DonationViewModel
import br.com.velrerix.presentation.donation.options.RecurrencePeriod
import br.com.velrerix.presentation.donation.options.setupPaymentOptions
import br.com.velrerix.presentation.donation.options.setupCreditCardList
import br.com.velrerix.xmission.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.gms.safetynet.SafetyNet
import br.com.velrerix.presentation.user.widgets.unlock.BlockedUserComponent
import data.response.Resource
import org.apache.commons.lang.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DonationInfoFragment : BaseFragment() {
    companion object {
        /**
         * Stores the DonationType under the key that createDonationPaymentType reads back. The
         * fragment must be created this way, because a missing argument makes that later read
         * throw.
         */
        fun newInstance(donationType: DonationType) = DonationInfoFragment().apply {
            arguments = Bundle().apply { putSerializable("DONATION_TYPE_ARGUMENT", donationType) }
        }
    }
    private val donationViewModel: DonationViewModel by sharedViewModel()
    private lateinit var binding: DonationOptionsBinding
    /**
     * Holds the one progress, success or failure dialog currently shown, so each new donation
     * state can dismiss it before showing the next.
     */
    private var paymentDialog: LoadingIndicator? = null
    private val creditCardViewModel: CreditCardViewModel by sharedViewModel()
    private lateinit var donationPaymentType: DonationPaymentOptionUI
    /**
     * Assigned only in setupPaymentOptions, which runs only when the observed donation enables
     * credit cards. Any read before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var creditCardAdapter: DonationCreditCardsAdapter

    /**
     * Maps the DonationType argument to the UI model that setupPaymentOptions and setDonationType
     * consume. The !! throws if the argument is absent, and a null currency falls back to
     * Money.defaultCurrency().
     */
    private fun createDonationPaymentType(): DonationPaymentOptionUI {
        val paymentOptions = (requireArguments().getSerializable("DONATION_TYPE_ARGUMENT") as DonationType?)!!
        return DonationPaymentOptionUI(
            id = paymentOptions.id,
            title = paymentOptions.name,
            paymentOptions = PaymentOptionsUI(
                billetEnabled = paymentOptions.paymentOptions.billet,
                creditCardEnabled = paymentOptions.paymentOptions.creditCard,
                pixAvailable = paymentOptions.paymentOptions.pixAvailable,
                installments = paymentOptions.paymentOptions.installments,
                isRecurrenceEnabled = paymentOptions.isRecurrenceEnabled,
                showPixWarning = paymentOptions.paymentOptions.showPixWarning
            ),
            resourceUri = paymentOptions.resourceUri,
            currency = paymentOptions.currency ?: Money.defaultCurrency()
        )
    }

    // The typed amount is in cents
    private fun getDonationValue(): Double {
        return StringUtils.remove(
            CurrencyTextUtils.normalize(
                value = binding.amountOption.valueInput.getText().toString()
            ),
            "R"
        ).toDouble() / 100
    }

    /**
     * Despite its name, this method sends the donation. It first requires a logged-in user and
     * then a passed captcha, and the captcha token is forwarded to donate.
     */
    private fun ensureCreditCardSelected() {
        // Without a user id, an alert is shown and no captcha or donation request is started.
        if (donationViewModel.user.value?.id == null) {
            AlertDialogHelper.createDialog(
                activity = requireActivity(),
                resCode = 1111
            ).show()
            return
        }
        // Each attempt passes a captcha check first; its token goes with the donation.
        val paymentType = donationViewModel.paymentType.value!!
        // The payment type is read before this asynchronous call, so the donation uses the type
        // that was active when the user confirmed. Passing the activity to the listeners scopes
        // them to that activity's lifecycle.
        SafetyNet.getClient(requireActivity())
            .verifyWithRecaptcha(BlockedUserComponent.RECAPTCHA_SITE_KEY)
            .addOnSuccessListener(requireActivity()) { response ->
                donationViewModel.donate(
                    selectedCard = if (paymentType == PaymentTypeUI.CREDIT_CARD) creditCardAdapter.getSelectedCard() else null,
                    cpf = if (paymentType == PaymentTypeUI.BILLET) getCardNumber() else null,
                    token = response.tokenResult,
                )
            }
            .addOnFailureListener(requireActivity()) {
                // A failed captcha only shows a toast, and nothing is sent to the view model.
                ToastHelper.show(requireActivity(), R.string.user_unlock_feature_captcha_error)
            }
    }

    private fun showFormPage() {
        // Child 0 is the amount page, and child 1 is the payment-method page.
        binding.flipper.setDisplayedChild(0)
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View?>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // The sheet opens fully expanded and cannot be hidden, so swiping down does not
            // dismiss the form.
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = false
            behavior.isHideable = false
        }
    }

    private fun onBackClick(view: View?) {
        showFormPage()
    }

    /**
     * The bounds are inclusive. For example, 9.99 shows the under-minimum error, 10.0 passes, and
     * 1000000.01 shows the over-maximum error. The stored amount is updated only after all three
     * checks pass.
     */
    private fun onNextClick(view: View?) {
        when {
            isValueEmpty() -> {
                binding.amountOption.showEmptyValueError()
            }
            // getDonationValue is parsed again on each branch, so the same text is read up to four
            // times per click.
            getDonationValue().toDouble() < 10.0 -> {
                binding.amountOption.showUnderMinimumError()
            }
            getDonationValue().toDouble() > 1000000.0 -> {
                // The maximum shown in the error is formatted with the currency of the donation
                // currently held by the view model.
                binding.amountOption.showOverMaximumError(
                    value = Money(
                        amount = 1000000.0,
                        currency = Money.parseCurrency(donationViewModel.donation.value?.currency?.name)
                    ).toString()
                )
            }
            else -> {
                KeyboardUtils.hideKeyboard(requireActivity(), view)
                binding.flipper.setDisplayedChild(1)
                donationViewModel.updateDonationValue(getDonationValue().toDouble())
            }
        }
    }

    private fun onRecurrenceGroupChanged(radioGroup: RadioGroup?, i: Int) {
        when (i) {
            // Choosing monthly recurrence also forces the credit-card payment type. Any other
            // choice changes only the period.
            R.id.monthlyRadioButton -> {
                donationViewModel.selectPaymentType(PaymentTypeUI.CREDIT_CARD)
                donationViewModel.selectRecurrencePeriod(RecurrencePeriod.MONTHLY)
            }
            else -> {
                donationViewModel.selectRecurrencePeriod(RecurrencePeriod.UNIQUE)
            }
        }
    }

    private fun onConfirmClick(view: View?) {
        continueDonation()
    }

    /**
     * Each recurrence radio button maps to a fixed value passed to setInstallments. An id not
     * listed here changes nothing.
     */
    private fun onRecurrenceDayChanged(radioGroup: RadioGroup?, i: Int) {
        when (i) {
            R.id.recurrenceFirstDayRadioButton -> {
                donationViewModel.setInstallments(5)
            }
            R.id.recurrenceSecondDayRadioButton -> {
                donationViewModel.setInstallments(10)
            }
            R.id.recurrenceThirdDayRadioButton -> {
                donationViewModel.setInstallments(20)
            }
            R.id.recurrenceFourthDayRadioButton -> {
                donationViewModel.setInstallments(25)
            }
        }
    }

    private fun onInstallmentSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        // Adapter positions start at 0 and options start at 1, so the third row selects option 3.
        donationViewModel.setSelectedOption((i + 1))
    }

    private fun observeViewModel() {
        // Because the view model is shared and may hold choices from an earlier visit, the
        // selected option and recurrence period are reset before observing.
        donationViewModel.resetSelectedOption()
        donationViewModel.resetRecurrencePeriod()
        donationViewModel.donation.observe(viewLifecycleOwner, Observer {
            // Only donations that allow credit cards build the payment options and the card
            // adapter. All others default to billet.
            if (it.paymentOptions.creditCardEnabled) {
                setupPaymentOptions()
                donationViewModel.selectPaymentType(PaymentTypeUI.CREDIT_CARD)
            } else {
                donationViewModel.selectPaymentType(PaymentTypeUI.BILLET)
            }
        })
    }

    private fun observeUiState() {
        donationViewModel.donationState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Processed -> {
                    // dialog here is the fragment's own bottom sheet, so a successful payment
                    // closes the whole form behind the success dialog.
                    dialog?.dismiss()
                    paymentDialog?.dismiss()
                    // The success dialog receives the user's email, and dismissing it resets
                    // donationState so a later observation does not replay the success.
                    paymentDialog = binding.methodOption.createPaymentSuccessDialog(
                        donationSuccessUI = it.data,
                        uri = donationViewModel.user.value!!.email,
                        onDismissListener = {
                            donationViewModel.resetDonationState()
                        }
                    )
                    paymentDialog?.show()
                }
                is Resource.Processing -> {
                    paymentDialog?.dismiss()
                    paymentDialog = binding.methodOption.createPaymentProcessingDialog(
                        paymentTypeUI = donationViewModel.paymentType.value!!
                    )
                    paymentDialog?.show()
                }
                is Resource.Error -> {
                    paymentDialog?.dismiss()
                    // Try again re-runs continueDonation, which repeats field validation and the
                    // captcha before sending again.
                    paymentDialog = binding.methodOption.createPaymentFailedDialog(
                        paymentType = donationViewModel.paymentType.value!!,
                        onCloseBtnListener = {
                            donationViewModel.resetDonationState()
                        },
                        onTryAgainPressed = {
                            continueDonation()
                        },
                        errorMessage = it.message
                    )
                    paymentDialog?.show()
                }
                else -> {
                }
            }
        })
    }

    /**
     * For a credit-card payment, a card must be selected, or disableNewCard is called instead of
     * sending. For any other type, the field read by getCardNumber must be non-empty and pass
     * CardNumberValidator.isValidCpf before the captcha step.
     */
    private fun continueDonation() {
        when (donationViewModel.paymentType.value!!) {
            PaymentTypeUI.CREDIT_CARD -> {
                if (creditCardAdapter.getSelectedCard() != null) {
                    ensureCreditCardSelected()
                } else {
                    creditCardAdapter.disableNewCard()
                }
            }
            else -> {
                if (isCardNumberEmpty()) {
                    binding.methodOption.setCpfRequiredError()
                } else if (isCardNumberInvalid()) {
                    binding.methodOption.setCpfInvalidError()
                } else {
                    ensureCreditCardSelected()
                }
            }
        }
    }

    private fun openAddCreditCard() {
        // The request code 2131 is matched in onActivityResult to handle the card screen's result.
        startActivityForResult(
            AddCreditCardActivity.createIntent(
                requireActivity()
            ),
            2131
        )
    }

    private fun setListeners() {
        binding.methodOption.donationImage.setOnClickListener { onBackClick(it) }
        binding.amountOption.donateButton.setOnClickListener {
            onNextClick(
                view = it
            )
        }
        binding.methodOption.donationRecurrenceRadioGroup.setOnCheckedChangeListener { p0, p1 ->
            onRecurrenceGroupChanged(
                radioGroup = p0,
                i = p1
            )
        }
        binding.methodOption.donationTertiaryButton.setOnClickListener {
            onConfirmClick(
                view = it
            )
        }
        binding.methodOption.donationMethodGroup.setOnCheckedChangeListener { p0, p1 ->
            onRecurrenceDayChanged(
                radioGroup = p0,
                i = p1
            )
        }
        binding.methodOption.donationCategoryInput.setOnItemClickListener { p0, p1, p2, p3 ->
            onInstallmentSelected(
                adapterView = p0,
                view = p1,
                i = p2,
                l = p3
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A missing extra or missing data counts as false.
        val added = data?.getBooleanExtra("PARAM_CREDIT_CARD_ADDED", false) ?: false
        if (requestCode == 2131 && resultCode == Activity.RESULT_OK) {
            when {
                // When the card was saved, the saved list is reloaded and the method page is shown
                // again. Otherwise, the returned card is added for single use only.
                added -> {
                    creditCardViewModel.reloadCreditCards()
                    binding.flipper.setDisplayedChild(1)
                }
                else -> {
                    val creditCard = data?.getSerializableExtra("PARAM_CREDIT_CARD_RESPONSE") as CreditCard
                    creditCardViewModel.addCreditCardForSingleUse(creditCard)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This switch is a static AppCompat setting, so it affects the whole process and not only
        // this fragment.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            // Back on the method page returns to the amount page. Only on the amount page does
            // back close the sheet.
            override fun onBackPressed() {
                if (binding.flipper.getDisplayedChild() == 1) {
                    showFormPage()
                } else {
                    super.onBackPressed()
                }
            }
        }
        dialog.setOnShowListener(::expandBottomSheet)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding and donationPaymentType are created before listeners and observers run, because
        // both are read by them and by setupPaymentOptions.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_donation_info, container, false)
        donationPaymentType = createDonationPaymentType()
        binding.setViewModel(donationViewModel)
        binding.setLifecycleOwner(this)
        setListeners()
        observeUiState()
        bindPaymentOptions()
        observeViewModel()
        // This runs last, after the state and donation observers are registered, so the donation
        // type reaches the view model with every view already bound.
        donationViewModel.setDonationType(donationPaymentType)
        return binding.root
    }

    private fun bindPaymentOptions() {
        // Each setter binds one part of the method page to donationViewModel LiveData under
        // viewLifecycleOwner, so the bindings end with the view.
        val options = binding.methodOption
        options.setRecurrenceViewState(
            donationViewModel = donationViewModel, viewLifecycleOwner = viewLifecycleOwner
        )
        options.setRecurrenceDayViewState(
            donationViewModel = donationViewModel, viewLifecycleOwner = viewLifecycleOwner
        )
        options.setPaymentMethodViewState(
            donationViewModel = donationViewModel, viewLifecycleOwner = viewLifecycleOwner
        )
        options.setPaymentMethodButtonSelectionState(
            donationViewModel = donationViewModel, viewLifecycleOwner = viewLifecycleOwner
        )
        options.setCreditCardViewState(
            donationViewModel = donationViewModel, viewLifecycleOwner = viewLifecycleOwner
        )
        options.setPaymentMethodViewState(
            donationViewModel = donationViewModel, viewLifecycleOwner = viewLifecycleOwner
        )
        options.setCPFViewState(
            donationViewModel = donationViewModel, viewLifecycleOwner = viewLifecycleOwner
        )
    }

    private fun setupPaymentOptions() {
        binding.methodOption.setupPaymentOptions(donationPaymentType)
        // The adapter calls back into openAddCreditCard when the user needs a new card, and the
        // result arrives in onActivityResult.
        creditCardAdapter = binding.methodOption.setupCreditCardList(
            donationViewModel = donationViewModel,
            creditCardViewModel = creditCardViewModel,
            activity = requireActivity(),
            viewLifecycleOwner = viewLifecycleOwner,
            onAddCardNeeded = {
                openAddCreditCard()
            }
        )
    }

    private fun isValueEmpty(): Boolean {
        // Only zero length counts as empty, so text made only of spaces passes this check and is
        // left to getDonationValue.
        return binding.amountOption.valueInput.getText().toString().length == 0
    }

    private fun isCardNumberEmpty(): Boolean {
        return binding.methodOption.donationNameInput.getText().toString().length == 0
    }

    private fun isCardNumberInvalid(): Boolean {
        // The text from donationNameInput is validated as a CPF. The same text is sent as cpf for
        // billet payments.
        return !CardNumberValidator.isValidCpf(getCardNumber())
    }

    private fun getCardNumber(): String {
        return binding.methodOption.donationNameInput.getText().toString()
    }
}
