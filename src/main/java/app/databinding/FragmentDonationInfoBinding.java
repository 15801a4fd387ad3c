/*
 * Wires the donation sheet to one view model and keeps its two included page bindings in step with
 * it. setViewModel marks bit 4, and invalidateAll marks bit 8 and also invalidates both pages. The
 * next executeBindings hands the view model to both pages and then runs any bindings pending on
 * them, so the pages update in the same pass as the parent. hasPendingBindings and
 * setLifecycleOwner also reach into both pages, so LiveData inside them is observed with the
 * sheet's owner.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.donation.options.DonationViewModel;
import br.com.velrerix.xmission.BR;
import br.com.velrerix.xmission.R;

/**
 * Concrete binding of fragment_donation_info, the donation sheet: a flipper whose first page is
 * the amount (fragment_donation_value) and whose second is the payment form
 * (fragment_donation_payment_options). The view model set here goes to both pages. Slots: 0 root;
 * 1-2 the includes; 3 the flipper (tag binding_3, the includes' parent).
 */
public class FragmentDonationInfoBinding extends DonationOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Parent slot 3 holds both includes, which fill slots 1 and 2 with the listed layouts, in
        // that order.
        sIncludes.setIncludes(3
                , new String[]{"fragment_donation_value", "fragment_donation_payment_options"}
                , new int[]{1, 2}
                , new int[]{R.layout.fragment_donation_value, R.layout.fragment_donation_payment_options});
    }

    private long mDirtyFlags = -1;

    public FragmentDonationInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots and no id table: every view here is reached by tag or as an include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private FragmentDonationInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (DonationFragmentBinding2) bindings[1]
                , (DonationFragmentBinding) bindings[2]
                , (ViewFlipper) bindings[3]);
        // Registers each page with this binding, so a rebind request from a page is routed through
        // the sheet.
        setContainedBinding(this.amountOption);
        setContainedBinding(this.methodOption);
        this.rootLayout.setTag(null);
        this.flipper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DonationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((DonationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        amountOption.setLifecycleOwner(lifecycleOwner);
        methodOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the pages too makes the next pass redraw them fully, not only push the view
        // model.
        amountOption.invalidateAll();
        methodOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either page counts, even when the sheet's own flags are clear.
        return amountOption.hasPendingBindings() || methodOption.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0-1 are the two contained page bindings; a change in either marks its bit.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized (this) {
                // Slot 0 gives bit 1 and slot 1 gives bit 2. Neither passes the 0xC mask, so such
                // a change only triggers a pass that runs the pages' pending bindings.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0xC is bit 4 (view model set) or bit 8 (full rebind). A null view model is passed
        // on as it is.
        if ((dirtyFlags & 0xCL) != 0) {
            amountOption.setViewModel(mViewModel);
            methodOption.setDonationViewModel(mViewModel);
        }
        // Runs on every pass, so pending work in a page is executed here even when the sheet had
        // none.
        ViewDataBinding.executeBindingsOn(amountOption);
        ViewDataBinding.executeBindingsOn(methodOption);
    }
}
