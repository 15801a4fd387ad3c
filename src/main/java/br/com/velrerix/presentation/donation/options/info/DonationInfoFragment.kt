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
import loading.LoadingIndicator
import app.ui.theme.BaseFragment
import app.util3.AlertDialogHelper
import app.util3.CurrencyTextUtils
import app.util3.KeyboardUtils
import analytics.CardNumberValidator
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.models.CreditCard
import br.com.velrerix.presentation.creditcard.AddCreditCardActivity
import br.com.velrerix.presentation.creditcard.CreditCardViewModel
import br.com.velrerix.presentation.donation.DonationCreditCardsAdapter
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI
import br.com.velrerix.presentation.donation.PaymentTypeUI
import br.com.velrerix.presentation.donation.options.DonationPaymentViewStates
import br.com.velrerix.presentation.donation.options.DonationViewModel
import br.com.velrerix.presentation.donation.options.RecurrencePeriod
import br.com.velrerix.presentation.donation.options.bindDonationType
import br.com.velrerix.presentation.donation.options.setupCreditCardList
import br.com.velrerix.xmission.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import data.response.Resource
import org.apache.commons.lang.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DonationInfoFragment : BaseFragment() {
    companion object
    private val donationViewModel: DonationViewModel by sharedViewModel()
    private lateinit var binding: DonationOptionsBinding
    private var paymentDialog: LoadingIndicator? = null
    private val creditCardViewModel: CreditCardViewModel by sharedViewModel()
    private lateinit var donationPaymentType: DonationPaymentOptionUI
    private lateinit var creditCardAdapter: DonationCreditCardsAdapter

    private fun createDonationPaymentType(): DonationPaymentOptionUI {
        val paymentOptions = (requireArguments().getSerializable("DONATION_TYPE_ARGUMENT") as DonationType?)!!
        return DonationPaymentOptionUI(
            id = paymentOptions.id,
            name = paymentOptions.name,
            paymentOptions = PaymentOptionsUI(
                billet = paymentOptions.paymentOptions.billet,
                creditCard = paymentOptions.paymentOptions.creditCard,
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
                value = binding.infoValueFragment.donationAmountInput.getText().toString()
            ),
            "R"
        ).toDouble() / 100
    }

    private fun ensureCreditCardSelected() {
        if (donationViewModel.user.value?.id == null) {
            AlertDialogHelper.createDialog(
                activity = requireActivity(),
                resCode = 1111
            ).show()
            return
        }
        // Only requires a selected payment type; nothing else happens here
        donationViewModel.paymentType.value!!
    }

    private fun showFormPage() {
        binding.flipper.setDisplayedChild(0)
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View?>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = false
            behavior.isHideable = false
        }
    }

    private fun onBackClick(view: View?) {
        showFormPage()
    }

    private fun onNextClick(view: View?) {
        when {
            isValueEmpty() -> {
                DonationInfoViewStates.showEmptyValueError(binding.infoValueFragment)
            }
            getDonationValue().toDouble() < 10.0 -> {
                DonationInfoViewStates.showUnderMinimumError(binding.infoValueFragment)
            }
            getDonationValue().toDouble() > 1000000.0 -> {
                DonationInfoViewStates.showOverMaximumError(
                    amountOption = binding.infoValueFragment,
                    maximum = Money(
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
        donationViewModel.setSelectedOption((i + 1))
    }

    private fun observeViewModel() {
        donationViewModel.resetSelectedOption()
        donationViewModel.resetRecurrencePeriod()
        donationViewModel.donation.observe(viewLifecycleOwner, Observer {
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
                    dialog?.dismiss()
                    paymentDialog?.dismiss()
                    paymentDialog = DonationPaymentViewStates.createPaymentSuccessDialog(
                        paymentOptions = binding.paymentOptionsFragment,
                        state = it.data,
                        userEmail = donationViewModel.user.value!!.email,
                        dismiss = {
                            donationViewModel.resetDonationState()
                        }
                    )
                    paymentDialog?.show()
                }
                is Resource.Processing -> {
                    paymentDialog?.dismiss()
                    paymentDialog = DonationPaymentViewStates.createPaymentProcessingDialog(
                        paymentOptions = binding.paymentOptionsFragment,
                        type = donationViewModel.paymentType.value!!
                    )
                    paymentDialog?.show()
                }
                is Resource.Error -> {
                    paymentDialog?.dismiss()
                    paymentDialog = DonationPaymentViewStates.createPaymentFailedDialog(
                        paymentOptions = binding.paymentOptionsFragment,
                        state = donationViewModel.paymentType.value!!,
                        onCancel = {
                            donationViewModel.resetDonationState()
                        },
                        onRetry = {
                            continueDonation()
                        },
                        status = it.message
                    )
                    paymentDialog?.show()
                }
                else -> {
                }
            }
        })
    }

    private fun continueDonation() {
        when (donationViewModel.paymentType.value!!) {
            PaymentTypeUI.CREDIT_CARD -> {
                if (creditCardAdapter.selectedCard != null) {
                    ensureCreditCardSelected()
                } else {
                    creditCardAdapter.disableNewCard()
                }
            }
            else -> {
                if (isCardNumberEmpty()) {
                    DonationPaymentViewStates.setCpfRequiredError(binding.paymentOptionsFragment)
                } else if (isCardNumberInvalid()) {
                    DonationPaymentViewStates.setCpfInvalidError(binding.paymentOptionsFragment)
                } else {
                    ensureCreditCardSelected()
                }
            }
        }
    }

    private fun openAddCreditCard() {
        startActivityForResult(
            AddCreditCardActivity.createIntent(
                context = requireActivity()
            ),
            2131
        )
    }

    private fun setListeners() {
        binding.paymentOptionsFragment.donationImage.setOnClickListener { onBackClick(it) }
        binding.infoValueFragment.donationNextButton.setOnClickListener {
            onNextClick(
                view = it
            )
        }
        binding.paymentOptionsFragment.donationRecurrenceRadioGroup.setOnCheckedChangeListener { p0, p1 ->
            onRecurrenceGroupChanged(
                radioGroup = p0,
                i = p1
            )
        }
        binding.paymentOptionsFragment.donationConfirmButton.setOnClickListener {
            onConfirmClick(
                view = it
            )
        }
        binding.paymentOptionsFragment.donationMethodGroup.setOnCheckedChangeListener { p0, p1 ->
            onRecurrenceDayChanged(
                radioGroup = p0,
                i = p1
            )
        }
        binding.paymentOptionsFragment.donationCategoryInput.setOnItemClickListener { p0, p1, p2, p3 ->
            onInstallmentSelected(
                adapterView = p0,
                view = p1,
                i = p2,
                l = p3
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val added = data?.getBooleanExtra("PARAM_CREDIT_CARD_ADDED", false) ?: false
        if (requestCode == 2131 && resultCode == Activity.RESULT_OK) {
            when {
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
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_donation_info, container, false)
        donationPaymentType = createDonationPaymentType()
        binding.setViewModel(donationViewModel)
        binding.setLifecycleOwner(this)
        setListeners()
        observeUiState()
        bindPaymentOptions()
        observeViewModel()
        donationViewModel.setDonationType(type = donationPaymentType)
        return binding.root
    }

    private fun bindPaymentOptions() {
        val options = binding.paymentOptionsFragment
        DonationPaymentViewStates.observeRecurrenceVisibility(
            paymentOptions = options, viewModel = donationViewModel, viewLifecycleOwner = viewLifecycleOwner
        )
        DonationPaymentViewStates.observeRecurrenceDayVisibility(
            paymentOptions = options, viewModel = donationViewModel, viewLifecycleOwner = viewLifecycleOwner
        )
        DonationPaymentViewStates.observePaymentMethodViewState(
            paymentOptions = options, viewModel = donationViewModel, viewLifecycleOwner = viewLifecycleOwner
        )
        DonationPaymentViewStates.observePaymentMethodButtons(
            paymentOptions = options, viewModel = donationViewModel, viewLifecycleOwner = viewLifecycleOwner
        )
        DonationPaymentViewStates.observeCreditCardViewState(
            paymentOptions = options, viewModel = donationViewModel, viewLifecycleOwner = viewLifecycleOwner
        )
        DonationPaymentViewStates.observePaymentMethodViewState(
            paymentOptions = options, viewModel = donationViewModel, viewLifecycleOwner = viewLifecycleOwner
        )
        DonationPaymentViewStates.observeCpfViewState(
            paymentOptions = options, viewModel = donationViewModel, viewLifecycleOwner = viewLifecycleOwner
        )
    }

    private fun setupPaymentOptions() {
        bindDonationType(
            paymentOptions = binding.paymentOptionsFragment,
            type = donationPaymentType
        )
        creditCardAdapter = setupCreditCardList(
            paymentOptions = binding.paymentOptionsFragment,
            viewModel = donationViewModel,
            creditCardViewModel = creditCardViewModel,
            context = requireActivity(),
            viewLifeCycleOwner = viewLifecycleOwner,
            addCard = {
                openAddCreditCard()
            }
        )
    }

    private fun isValueEmpty(): Boolean {
        return binding.infoValueFragment.donationAmountInput.getText().toString().length == 0
    }

    private fun isCardNumberEmpty(): Boolean {
        return binding.paymentOptionsFragment.donationNameInput.getText().toString().length == 0
    }

    private fun isCardNumberInvalid(): Boolean {
        return !CardNumberValidator.isValid(getCardNumber())
    }

    private fun getCardNumber(): String {
        return binding.paymentOptionsFragment.donationNameInput.getText().toString()
    }
}
