/*
 * Answers the payment pages' step and visibility questions from two facts. The first is whether
 * config's state is a PaymentStateWithModel, fixed at construction. The second is the donation
 * type currently held. Most checks negate hasPaymentModel, so a ticket purchase hides the
 * donation-only parts. Without a screen model, no type means the load step and the loading cover,
 * and a type means the amount step. The type is read at call time, so callers must ask again after
 * setDonation. installmentsOf falls back to Installments(1) when the model is null or installments
 * are disabled.
 */
package br.com.velrerix.presentation.paymentnew.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.payment.config.PaymentConfig
import app.payment.state.PaymentStateWithModel
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.presentation.paymentnew.model.Installments
import br.com.velrerix.presentation.paymentnew.model.PaymentModelItem

/**
 * What the payment flow is paying for and what its [config] allows: the donation type picked (none
 * for an event ticket), where the flow starts and how many installments may be offered.
 */
class PaymentDonationState(private val config: PaymentConfig) {

    /**
     * Only setDonation writes it; it starts with no value, which reads as no type chosen.
     */
    private val donation = MutableLiveData<DonationType?>()

    /** Whether a screen model (an event ticket purchase) decides the payment. */
    private val hasPaymentModel = config.createState2(null) is PaymentStateWithModel

    /**
     * donationType and getDonationLive hand out the same LiveData.
     */
    val donationType: LiveData<DonationType?>
        get() = donation

    fun getDonationLive(): LiveData<DonationType?> = donation

    fun setDonation(donationType: DonationType) {
        // Setting the value this way must happen on the main thread.
        donation.value = donationType
    }

    /** A donation type was given up front: the flow starts at the amount. */
    fun isDefineValueStep() = !hasPaymentModel && donation.value != null

    /** A donation with no type yet: the flow starts by loading the donation types. */
    fun isLoadOptionsStep() = !hasPaymentModel && donation.value == null

    /** On the amount page of a donation, the back arrow leads to the donation types. */
    fun isIconVisible() = !hasPaymentModel

    /** The chosen option's row (icon and name) belongs to the donation flow. */
    fun isOptionVisible() = !hasPaymentModel

    /** The donation type's name shows once a type is chosen. */
    fun isTitleVisible() = donation.value != null

    /** The amount is set by the screen model (an event ticket's price), not typed in. */
    fun isDonationValueReadOnly() = hasPaymentModel

    /** The monthly choice shows where the config allows recurrence and the chosen type has it. */
    fun shouldShowMonthlyOnly() = !hasPaymentModel && config.isRecurringEnabled() && donation.value?.isRecurrenceEnabled == true

    /** The page's own pay button belongs to the donation flow; a ticket purchase has its own. */
    fun isPayButtonVisible() = !hasPaymentModel

    /** The note on billet confirmation belongs to donations. */
    fun isBilletInfoVisible() = !hasPaymentModel

    /** Covers the page while the donation types are still loading. */
    fun shouldShowLoading() = isLoadOptionsStep()

    /** The option's installments when the config allows installments; otherwise in cash only. */
    fun installmentsOf(paymentModel: PaymentModelItem?): Installments =
        if (paymentModel != null && config.isInstallmentEnabled()) paymentModel.getInstallments() else Installments(1)
}
