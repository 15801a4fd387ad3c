/*
 * Binds the donation amount page so its title follows the donation held by a DonationViewModel.
 * setViewModel stores the model and requests a rebind. executeBindings then observes the model's
 * donation LiveData and writes its name into the title. Later emissions of that LiveData come back
 * through onFieldChange slot 0 and trigger another rebind. Every dirty bit leads to the same full
 * recompute of the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import br.com.velrerix.presentation.donation.options.DonationViewModel;
import br.com.velrerix.xmission.BR;
import br.com.velrerix.xmission.R;

/**
 * Concrete binding of fragment_donation_value, the amount page of the donation sheet: the
 * donation's name as title (from the view model's donation), the amount field and the button that
 * goes on. Slots: 0 the root container; 1 the title (tag binding_1); 2-5 by id.
 */
public class FragmentDonationValueBinding extends DonationFragmentBinding2 {

    /**
     * mapBindings uses this table to place views found by id into slots 2-5 of the bindings array;
     * slots 0 and 1 are found by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.donationValueSubtitle, 2);
        sViewsWithIds.put(R.id.donationValueLayout, 3);
        sViewsWithIds.put(R.id.donationValueInput, 4);
        sViewsWithIds.put(R.id.donationValueButton, 5);
    }

    /**
     * Bit 0x1 marks a change in the observed donation, 0x2 a new view model and 0x4 a full rebind;
     * -1 keeps everything pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentDonationValueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count, 0 through 5; the layout has no includes, hence null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentDonationValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 observed field, slot 0 for the donation LiveData; each cast relies on the slot
        // numbers above, so reordering the table breaks these casts.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[5]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextInputEditText) bindings[4]
                , (TextInputLayout) bindings[3]);
        // The root and title were located by their binding tags, which are cleared once the views
        // are captured.
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // This replaces the initial -1 with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DonationViewModel viewModel) {
        // The field is written before the dirty bit so that the scheduled executeBindings reads
        // the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules executeBindings; the title is not updated inside this call.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false to say the variable is not in this layout; a value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((DonationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so any bits already pending are replaced by the full-rebind bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model's donation; a change there re-runs the bindings.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because the title is always recomputed in
        // full.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        DonationViewModel viewModel = mViewModel;
        LiveData<DonationViewModel.DonationDomain> donation = viewModel != null ? viewModel.getDonation() : null;
        // Moves the slot 0 observer to the current LiveData; with a null view model the donation
        // is null and the previous registration is dropped.
        updateLiveDataRegistration(0, donation);
        DonationViewModel.DonationDomain value = donation != null ? donation.getValue() : null;
        // A null view model, LiveData or value clears the title; otherwise, a value named "Food"
        // would set the title to "Food".
        titleText.setText(value != null ? value.getName() : null);
    }
}
