/*
 * Hosts the donations screen in the base layout and takes its title from the EXTRA_TITLE extra
 * when present. It creates a Koin payment view model with a donation payment state and adds
 * DonationsFragment.
 */
package br.com.velrerix.presentation.donation.options

import android.os.Bundle
import br.com.velrerix.presentation.base.activity.BaseOldActivity
import br.com.velrerix.presentation.paymentnew.fragments.PaymentDonationState
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel
import br.com.velrerix.xmission.R
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import payment.PaymentConfig
import app.util3.FragmentUtils

class DonationsActivity : BaseOldActivity() {
    override fun getLayoutResId(): Int = R.layout.base_layout
    override fun getTitleText(): String =
        if (intent.hasExtra("EXTRA_TITLE")) intent.getStringExtra("EXTRA_TITLE")!! else getString(R.string.option_donation)

    private val paymentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<PaymentViewModel> { parametersOf(null, PaymentDonationState(PaymentConfig())) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading the lazy property creates the view model here, before the fragment is added.
        paymentViewModel
        enableHomeButton()

        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment itself, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            FragmentUtils.addFragment(supportFragmentManager, DonationsFragment.newInstance(), "tag")
        }
    }
}
