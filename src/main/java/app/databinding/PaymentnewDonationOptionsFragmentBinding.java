package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of paymentnew_donation_options_fragment (the new payment flow's donation options page). No code reads its views or sets variables yet, so it keeps the root
 * coordinator only, which lets the mapper bind the layout.
 */
public class PaymentnewDonationOptionsFragmentBinding extends CoordinatorBinding {

    public PaymentnewDonationOptionsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
