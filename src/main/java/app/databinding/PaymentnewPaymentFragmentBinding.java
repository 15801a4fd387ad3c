package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of paymentnew_payment_fragment (the new payment flow's host page). No code reads its views or sets variables yet, so it keeps the root
 * coordinator only, which lets the mapper bind the layout.
 */
public class PaymentnewPaymentFragmentBinding extends CoordinatorBinding {

    public PaymentnewPaymentFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
