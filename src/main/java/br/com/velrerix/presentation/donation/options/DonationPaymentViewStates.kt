/*
 * Extensions on the donation fragment binding that observe DonationViewModel LiveData with the
 * view lifecycle owner and update form visibility, button selection and field errors. There are
 * also builders for the processing, success and failure dialogs. Each set...ViewState function
 * registers its observers once, and its private helper recomputes on every emission. Several
 * helpers read another LiveData's current value as a snapshot, so they only re-run when their own
 * observed source changes. Payment method visibility instead keeps both sources in one shared
 * PaymentOptionAndRecurrence, so an emission from either one re-evaluates it.
 */
package br.com.velrerix.presentation.donation.options

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import br.com.velrerix.presentation.donation.DonationSuccessUI
import br.com.velrerix.presentation.donation.PaymentTypeUI
import br.com.velrerix.xmission.R
import app.databinding.DonationFragmentBinding
import dialogs.ConfirmationDialog
import dialogs.LoadingDialog
import dialogs.LoadingIndicator
import dialogs.SuccessDialog

/**
 * DonationFragmentBinding extensions binding the donation form to DonationViewModel.
 */
fun DonationFragmentBinding.setPaymentMethodViewState(
    donationViewModel: DonationViewModel,
    viewLifecycleOwner: LifecycleOwner
) {
    // Shared by both observers below: each writes its own field and then rechecks the combined
    // rule. Until recurrence emits, it stays null and the layout is hidden.
    val payment = PaymentOptionAndRecurrence(
        paymentOption = null,
        recurrence = null
    )

    donationViewModel.donation.observe(viewLifecycleOwner) { donationDomain ->
        updatePaymentMethodViewState(payment, this, donationDomain)
    }

    donationViewModel.recurrencePeriod.observe(viewLifecycleOwner) { period ->
        applyRecurrenceToPaymentView(payment, this, period)
    }
}

private fun updatePaymentMethodViewState(
    payment: PaymentOptionAndRecurrence,
    binding: DonationFragmentBinding,
    donationDomain: DonationViewModel.DonationDomain
) {
    // Example: billet and card both enabled with recurrence UNIQUE show donationFieldsLayout.
    // Disabling either method or choosing another period hides it.
    payment.paymentOption = donationDomain.paymentOptions

    if (payment.isUniqueCardPaymentValid()) {
        binding.donationFieldsLayout.visibility = View.VISIBLE
    } else {
        binding.donationFieldsLayout.visibility = View.GONE
    }
}

private fun applyRecurrenceToPaymentView(
    payment: PaymentOptionAndRecurrence,
    binding: DonationFragmentBinding,
    period: RecurrencePeriod?
) {
    payment.recurrence = period

    if (payment.isUniqueCardPaymentValid()) {
        binding.donationFieldsLayout.visibility = View.VISIBLE
    } else {
        binding.donationFieldsLayout.visibility = View.GONE
    }
}

fun DonationFragmentBinding.setPaymentMethodButtonSelectionState(
    donationViewModel: DonationViewModel,
    viewLifecycleOwner: LifecycleOwner
) {
    donationViewModel.paymentType.observe(viewLifecycleOwner) { paymentTypeUI ->
        updatePaymentMethodButtons(this, paymentTypeUI)
    }
}

private fun updatePaymentMethodButtons(
    binding: DonationFragmentBinding,
    paymentTypeUI: PaymentTypeUI?
) {
    // Credit card selects the secondary button and billet the primary. Each branch clears the
    // other button, so only one is selected.
    when (paymentTypeUI) {
        PaymentTypeUI.CREDIT_CARD -> {
            binding.donationPrimaryButton.isSelected = false
            binding.donationSecondaryButton.isSelected = true
        }
        PaymentTypeUI.BILLET -> {
            binding.donationSecondaryButton.isSelected = false
            binding.donationPrimaryButton.isSelected = true
        }
        else -> {
            // Any other payment type leaves the selection unchanged
        }
    }
}

fun DonationFragmentBinding.setCreditCardViewState(
    donationViewModel: DonationViewModel,
    viewLifecycleOwner: LifecycleOwner
) {
    donationViewModel.paymentType.observe(viewLifecycleOwner) { paymentType ->
        updateCreditCardViewState(this, paymentType)
    }
}

private fun updateCreditCardViewState(
    binding: DonationFragmentBinding,
    paymentType: PaymentTypeUI?
) {
    // Null or any non-card type hides the details group.
    if (paymentType == PaymentTypeUI.CREDIT_CARD) {
        binding.donationDetailsGroup.visibility = View.VISIBLE
    } else {
        binding.donationDetailsGroup.visibility = View.GONE
    }
}

fun DonationFragmentBinding.setCPFViewState(
    donationViewModel: DonationViewModel,
    viewLifecycleOwner: LifecycleOwner
) {
    donationViewModel.paymentType.observe(viewLifecycleOwner) { paymentType ->
        updateCpfViewState(this, paymentType)
    }
}

private fun updateCpfViewState(
    binding: DonationFragmentBinding,
    paymentType: PaymentTypeUI?
) {
    // Credit card always hides the amount group. Otherwise it shows only while donationNameInput
    // is empty, and that is checked when the payment type emits, not on each keystroke.
    if (paymentType == PaymentTypeUI.CREDIT_CARD) {
        binding.donationAmountGroup.visibility = View.GONE
    } else {
        if (binding.donationNameInput.text.toString().isEmpty()) {
            binding.donationAmountGroup.visibility = View.VISIBLE
        } else {
            binding.donationAmountGroup.visibility = View.GONE
        }
    }
}

fun DonationFragmentBinding.setRecurrenceViewState(
    donationViewModel: DonationViewModel,
    viewLifecycleOwner: LifecycleOwner
) {
    val donation = donationViewModel.donation

    donationViewModel.paymentType.observe(viewLifecycleOwner) { paymentType ->
        updateRecurrenceVisibility(donation, this, paymentType)
    }
}

private fun updateRecurrenceVisibility(
    donation: LiveData<DonationViewModel.DonationDomain>,
    binding: DonationFragmentBinding,
    paymentType: PaymentTypeUI?
) {
    // Snapshot of the current donation value. A null donation, null options or disabled recurrence
    // hides the group, and a later donation change does not re-run this check.
    val isRecurrenceAllowed = donation.value?.paymentOptions?.isRecurrenceEnabled
    if (paymentType == PaymentTypeUI.CREDIT_CARD && isRecurrenceAllowed == true) {
        binding.donationRecurrenceGroup.visibility = View.VISIBLE
    } else {
        binding.donationRecurrenceGroup.visibility = View.GONE
    }
}

fun DonationFragmentBinding.setRecurrenceDayViewState(
    donationViewModel: DonationViewModel,
    viewLifecycleOwner: LifecycleOwner
) {
    donationViewModel.recurrencePeriod.observe(viewLifecycleOwner) { period ->
        updateRecurrenceDayVisibility(donationViewModel, this, period)
    }
}

private fun updateRecurrenceDayVisibility(
    donationViewModel: DonationViewModel,
    binding: DonationFragmentBinding,
    period: RecurrencePeriod?
) {
    // The payment type is read as a snapshot, since this runs only when the recurrence period
    // changes.
    val paymentType = donationViewModel.paymentType.value
    // Monthly on credit card sets installments to 5 and shows the field group. Any other
    // combination clears installments and hides it, so this observer also changes view model
    // state.
    if (period == RecurrencePeriod.MONTHLY && paymentType != null
        && paymentType == PaymentTypeUI.CREDIT_CARD
    ) {
        donationViewModel.setInstallments(5)
        binding.donationFieldGroup.visibility = View.VISIBLE
    } else {
        donationViewModel.clearInstallments()
        binding.donationFieldGroup.visibility = View.GONE
    }
}

fun DonationFragmentBinding.setCpfRequiredError() {
    // Both CPF error setters write donationNameInput.error, so the latest call replaces the
    // earlier message.
    donationNameInput.error = donationNameInput.context
        .getString(R.string.payment_warn_cpf_required)
}

fun DonationFragmentBinding.setCpfInvalidError() {
    donationNameInput.error = donationNameInput.context
        .getString(R.string.payment_warn_cpf_invalid)
}

fun DonationFragmentBinding.createPaymentSuccessDialog(
    donationSuccessUI: DonationSuccessUI,
    uri: String?,
    onDismissListener: () -> Unit
): LoadingIndicator? {
    val context = donationTitle.context
    // Billet successes get a SuccessDialog with the formatted barcode and uri. Card successes get
    // a confirmation whose got-it button dismisses it.
    var loadingIndicator: LoadingIndicator?

    if (donationSuccessUI.isBillet) {
        loadingIndicator = SuccessDialog.SuccessDialogBuilder(context)
            .setBarcode(donationSuccessUI.barcodeFormatted)
            .setUri(uri)
            .build()
    } else {
        loadingIndicator = ConfirmationDialog.ConfirmationDialogBuilder(context)
            .setContent(
                context.getString(R.string.payment_credit_card_success_title),
                context.getString(R.string.payment_credit_card_success_msg)
            )
            .setButtonVisible(true)
            .setPositiveButton(context.getString(R.string.label_got_it)) { dialog, _ ->
                dialog.dismiss()
            }
            .build()

    }
    // Attached to whichever dialog was built, so onDismissListener runs on any dismissal,
    // including the got-it button.
    loadingIndicator.setOnDismissListener {
        onDismissListener()
    }

    return loadingIndicator
}


fun DonationFragmentBinding.createPaymentProcessingDialog(
    paymentTypeUI: PaymentTypeUI,
): LoadingDialog? {
    val context = donationTitle.context
    val loadingDialog = LoadingDialog.LoadingDialogBuilder(context)
        .setCancelable(false)

    // The when result is not kept, so the content and image reach build() only through the
    // builder's own state. BILLET gets the billet text and image; every other type gets the card
    // ones.
    when (paymentTypeUI) {
        PaymentTypeUI.BILLET -> loadingDialog
            .setContent(
                R.string.payment_processing,
                R.string.payment_processing_billet
            )
            .setImage(R.drawable.ic_loading_billet)
        else -> loadingDialog
            .setContent(
                R.string.payment_processing,
                R.string.payment_processing_card
            )
            .setImage(R.drawable.ic_loading_credit_card)
    }

    return loadingDialog.build()
}

fun DonationFragmentBinding.createPaymentFailedDialog(
    paymentType: PaymentTypeUI,
    onCloseBtnListener: () -> Unit,
    onTryAgainPressed: () -> Unit,
    errorMessage: String?
): ConfirmationDialog? {
    val context = donationTitle.context
    val dialog = ConfirmationDialog.ConfirmationDialogBuilder(context)
        .setCancelable(false)
        .setButtonVisible(true)
        .setOnCloseListener { onCloseBtnListener() }
        .setPositiveButton(context.getString(R.string.label_try_again)) { dialog, _ ->
            dialog.dismiss()
            // Try again dismisses the dialog before calling onTryAgainPressed. The close listener
            // only forwards to onCloseBtnListener.
            onTryAgainPressed()
        }

    // The title always follows the payment type, and a non-null errorMessage replaces the default
    // body. Example: BILLET with a null message shows the billet failed text.
    when (paymentType) {
        PaymentTypeUI.BILLET -> dialog.setContent(
            context.getString(R.string.payment_billet_failed_title),
            errorMessage ?: context.getString(R.string.payment_billet_failed_msg)
        )
        else -> dialog.setContent(
            context.getString(R.string.payment_credit_card_failed_title),
            errorMessage ?: context.getString(R.string.payment_credit_card_failed_msg)
        )
    }

    return dialog.build()
}
