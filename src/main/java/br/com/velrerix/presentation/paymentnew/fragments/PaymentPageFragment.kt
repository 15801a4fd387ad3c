/*
 * One fragment class serves several pages. of stores a layout id in the arguments, and
 * onCreateView inflates that layout and binds the shared PaymentViewModel into it. Only a layout
 * whose binding is a PaymentFragmentBindingBase gets the amount listener. For example, if
 * digitsOnly leaves 1234, the view model gets 12.34, and text with no digits gives null.
 */
package br.com.velrerix.presentation.paymentnew.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.databinding.PaymentFragmentBindingBase
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.xmission.BR
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A page of the new payment flow that only binds the host's [PaymentViewModel]: the donation's
 * amount page (paymentnew_payment_donation_value_fragment: the type, the value, the limits'
 * messages; the typed amount goes to the view model as a number, its digits being cents) or its
 * outcome page (paymentnew_pix_success_fragment: title and note by method, the Pix key to copy or
 * the billet's digit line; "new donation" and "done" start the flow over).
 */
class PaymentPageFragment : Fragment() {
    private val paymentViewModel: PaymentViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment was built without of.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, requireArguments().getInt(LAYOUT), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // setVariable returns false when the layout lacks that variable, so a layout may name it
        // either viewModel or paymentViewModel.
        if (!binding.setVariable(BR.viewModel, paymentViewModel)) binding.setVariable(BR.paymentViewModel, paymentViewModel)
        (binding as? PaymentFragmentBindingBase)?.valueInput?.doAfterTextChanged { text ->
            paymentViewModel.onAmountChanged(Money.digitsOnly(text.toString()).toDoubleOrNull()?.div(100), false)
        }
        return binding.root
    }

    companion object {
        private const val LAYOUT = "layout"

        /**
         * Keeping the id in the arguments lets the framework rebuild the same page after
         * recreation.
         */
        fun of(layoutRes: Int) = PaymentPageFragment().apply { arguments = bundleOf(LAYOUT to layoutRes) }
    }
}
