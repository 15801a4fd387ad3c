/*
 * Holds the donation screen's views and a view-model slot: a title, a subtitle, an amount input
 * with its layout, and a donate button. It has no inflate helper, so a concrete subclass is built
 * by other means and receives its model through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.donation.options.DonationViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DonationFragmentBinding2 extends ViewDataBinding {
    // fields
    public final MaterialButton donateButton;
    public final ConstraintLayout container;
    public final TextView subtitleText;
    public final TextInputEditText valueInput;
    public final TextInputLayout valueLayout;
    public final TextView titleText;

    // variables
    public DonationViewModel mViewModel;

    /**
     * Arguments are taken in this order, not the field order: titleText comes second. titleText
     * and subtitleText are both TextView, so swapping them compiles silently.
     */
    public DonationFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                       MaterialButton donateButton,
                                       TextView titleText,
                                       ConstraintLayout container,
                                       TextView subtitleText,
                                       TextInputEditText valueInput,
                                       TextInputLayout valueLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.donateButton = donateButton;
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
        this.valueInput = valueInput;
        this.valueLayout = valueLayout;
    }

    /**
     * Implemented by the concrete subclass; mViewModel stays null until something assigns it.
     */
    public abstract void setViewModel(DonationViewModel viewModel);
}
