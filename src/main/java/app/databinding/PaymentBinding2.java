/*
 * Assembles a payment screen from seven included layout bindings and a ViewFlipper, with a
 * bindable PaymentViewModel, and inflates it from paymentnew_payment_fragment. The caller reaches
 * each included part through its binding field. Without a parent, the inflated root must be
 * attached by the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel;
import br.com.velrerix.xmission.R;

public abstract class PaymentBinding2 extends ViewDataBinding {
    @NonNull
    public final PaymentCardFormBinding cardInclude;

    @NonNull
    public final PaymentFragmentBindingBase summaryInclude;

    @NonNull
    public final PaymentCouponBinding couponInclude;

    @NonNull
    public final PaymentFragmentBinding installmentInclude;

    @NonNull
    public final PaymentBinding addressInclude;

    /**
     * A PlainViewBinding, unlike the other includes, which use payment-specific binding types.
     */
    @NonNull
    public final PlainViewBinding totalInclude;

    @NonNull
    public final PaymentFragmentBinding3 termsInclude;

    /**
     * A ViewFlipper shows only one of its children at a time; the caller switches children through
     * this reference.
     */
    @NonNull
    public final ViewFlipper flipper;

    /**
     * Starts as null; setViewModel is the declared setter.
     */
    @Bindable
    public PaymentViewModel mViewModel;

    public PaymentBinding2(
        Object bindingComponent,
        View root,
        int localFieldCount,

        @NonNull PaymentCardFormBinding cardInclude,
        @NonNull PaymentFragmentBindingBase summaryInclude,
        @NonNull PaymentCouponBinding couponInclude,
        @NonNull PaymentFragmentBinding installmentInclude,
        @NonNull PaymentBinding addressInclude,
        @NonNull PlainViewBinding totalInclude,
        @NonNull PaymentFragmentBinding3 termsInclude,
        @NonNull ViewFlipper flipper) {
        super(bindingComponent, root, localFieldCount);


        this.cardInclude = cardInclude;
        this.summaryInclude = summaryInclude;
        this.couponInclude = couponInclude;
        this.installmentInclude = installmentInclude;
        this.addressInclude = addressInclude;
        this.totalInclude = totalInclude;
        this.termsInclude = termsInclude;
        this.flipper = flipper;
    }

    /**
     * The annotation allows null, so implementations must handle an absent model.
     */
    public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

    @NonNull
    public static PaymentBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaymentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent with attachToRoot false returns a detached root, so the caller adds
        // getRoot() to its container.
        return ViewDataBinding.<PaymentBinding2>inflateInternal(inflater, R.layout.paymentnew_payment_fragment, null, false, bindingComponent);
    }
}
