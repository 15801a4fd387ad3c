/*
 * Declares the views of the payment amount page and the view model variable that a generated
 * subclass binds. The constructor receives views that were already looked up and stores each in a
 * final field. Only setViewModel is left to the subclass, which is expected to store the model in
 * viewModel and schedule a rebind. Nothing here reads the views or the model, so every bound
 * behaviour lives in the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel;

/**
 * Binding base of the new payment flow's amount page: the chosen option (icon and donation type
 * name), the billet note, the amount field with its minimum hint and the button that goes on.
 */
public abstract class PaymentFragmentBindingBase extends ViewDataBinding {
    public final ConstraintLayout container;
    public final View billetText;
    public final TextView titleView;
    public final ConstraintLayout selectValueContent;
    public final MaterialButton submitButton;
    public final TextInputEditText valueInput;
    public final TextInputLayout valueInputLayout;
    public final TextView selectValueLabel;
    public final TextView donationTypeText;
    public final LinearLayout optionLayout;

    /** The view model last given to setViewModel; null until then. */
    @Nullable
    public PaymentViewModel viewModel;

    /**
     * localFieldCount sizes the table of observed fields in ViewDataBinding. The subclass picks it
     * from how many observables its bindings watch.
     */
    public PaymentFragmentBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout container, View billetText, TextView titleView,
            ConstraintLayout selectValueContent, MaterialButton submitButton,
            TextInputEditText valueInput, TextInputLayout valueInputLayout,
            TextView selectValueLabel, TextView donationTypeText, LinearLayout optionLayout) {
        // The superclass call must come first, and the view fields can only be set once it
        // returns.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.billetText = billetText;
        this.titleView = titleView;
        this.selectValueContent = selectValueContent;
        this.submitButton = submitButton;
        this.valueInput = valueInput;
        this.valueInputLayout = valueInputLayout;
        this.selectValueLabel = selectValueLabel;
        this.donationTypeText = donationTypeText;
        this.optionLayout = optionLayout;
    }

    /**
     * The subclass implements this to store the model and request a rebind. Passing null clears
     * the variable.
     */
    public abstract void setViewModel(@Nullable PaymentViewModel viewModel);
}
