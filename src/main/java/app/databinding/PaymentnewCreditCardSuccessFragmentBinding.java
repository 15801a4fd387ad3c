package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of paymentnew_credit_card_success_fragment (the new payment flow's card success page). No code reads its views or sets variables yet, so it keeps the root
 * coordinator only, which lets the mapper bind the layout.
 */
public class PaymentnewCreditCardSuccessFragmentBinding extends CoordinatorBinding {

    public PaymentnewCreditCardSuccessFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
