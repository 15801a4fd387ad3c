/*
 * Helpers that prefill and mask the CPF field and set a group's visibility and a label's text on
 * donation form views. The visibility depends on payment type, recurrence and installment count,
 * and the label on payment type. Each function only touches the views passed in.
 */
@file:JvmName("DonationFormViewUtilsKt")

package br.com.velrerix.presentation.donation.options

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import br.com.velrerix.presentation.donation.PaymentTypeUI
import br.com.velrerix.xmission.R
import com.google.android.material.textfield.TextInputLayout
import app.ui.MaskTextWatcher
import analytics.SessionManager

/**
 * Auxiliary view functions for the donation form.
 */

internal fun fillCpfFromProfile(inputLayout: TextInputLayout, shouldFillFromProfile: Boolean) {
    if (shouldFillFromProfile) {
        // The session manager is initialized with the layout's context before getInstance is read.
        // If the profile has no CPF, the field keeps its current text.
        SessionManager.initialize(inputLayout.context)
        val cpf = SessionManager.getInstance().getBasicUserPerson()?.cpf
        if (cpf != null) {
            inputLayout.editText?.setText(cpf)
        }
    }
}

internal fun attachCpfMask(editText: EditText, shouldAttachMask: Boolean) {
    if (shouldAttachMask) {
        // Each call with true adds another watcher, so repeated calls stack masks on the same
        // field.
        editText.addTextChangedListener(MaskTextWatcher("###.###.###-##", editText))
    }
}

internal fun updateGroupVisibility(
    group: Group,
    numberOfInstallments: Int,
    paymentType: PaymentTypeUI?,
    recurrencePeriod: RecurrencePeriod?
) {
    // Example: 3 installments, CREDIT_CARD and UNIQUE show the group. One installment, another
    // type or period, or a missing type or period hides it.
    if (paymentType == null || recurrencePeriod == null) {
        group.visibility = View.GONE
    } else if (numberOfInstallments > 1 && paymentType == PaymentTypeUI.CREDIT_CARD
        && recurrencePeriod == RecurrencePeriod.UNIQUE) {
        group.visibility = View.VISIBLE
    } else {
        group.visibility = View.GONE
    }
}

internal fun setPaymentMethodLabel(
    paymentMethodLabel: TextView,
    paymentType: PaymentTypeUI?
) {
    // Any other type, null included, gets the billet label.
    if (paymentType == PaymentTypeUI.CREDIT_CARD) {
        paymentMethodLabel.text = paymentMethodLabel.context.getString(R.string.donation_type_credit_card_method)
    } else {
        paymentMethodLabel.text = paymentMethodLabel.context.getString(R.string.donation_type_billet_method)
    }
}
