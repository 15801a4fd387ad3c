/*
 * Holds direct references to a donation options screen's views: a root ConstraintLayout, two
 * included layout bindings and a ViewFlipper. It also keeps a bindable DonationViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.donation.options.DonationViewModel;

public abstract class DonationOptionsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DonationFragmentBinding2 amountOption;

    @NonNull
    public final DonationFragmentBinding methodOption;

    @NonNull
    public final ViewFlipper flipper;

    /**
     * Starts as null and nothing in this class assigns it; setViewModel is the declared entry
     * point for a model.
     */
    @Bindable
    public DonationViewModel mViewModel;

    public DonationOptionsBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,

        @NonNull ConstraintLayout rootLayout,
        @NonNull DonationFragmentBinding2 amountOption,
        @NonNull DonationFragmentBinding methodOption,
        @NonNull ViewFlipper flipper) {
        // The base class receives the component, root view and observable field count before the
        // view fields are assigned.
        super(bindingComponent, root, localFieldCount);


        this.rootLayout = rootLayout;
        this.amountOption = amountOption;
        this.methodOption = methodOption;
        this.flipper = flipper;
    }

    /**
     * Each concrete subclass decides how the model reaches the views, and the annotation allows
     * null.
     */
    public abstract void setViewModel(@Nullable DonationViewModel viewModel);

}
