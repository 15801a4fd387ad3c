/*
 * Holds nothing of its own: the binding component and inflated root go straight to
 * CoordinatorBinding. Any view access or rebinding for this page therefore comes from that
 * superclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of paymentnew_billet_success_fragment (the new payment flow's billet success page). No code reads its views or sets variables yet, so it keeps the root
 * coordinator only, which lets the mapper bind the layout.
 */
public class PaymentnewBilletSuccessFragmentBinding extends CoordinatorBinding {

    public PaymentnewBilletSuccessFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
