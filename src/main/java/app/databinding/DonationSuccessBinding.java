/*
 * Binds a donation result screen to a PaymentViewModel: the raw barcode text, title and subtitle
 * resources, which Pix-only views are shown, and three action buttons. The view model's
 * donation-title LiveData (local field 0, bit 0x01) and selected-donation ObservableField (local
 * field 1, bit 0x02) are registered in executeBindings; their changes set those bits through
 * onFieldChange, setPaymentViewModel sets 0x04 and invalidateAll sets 0x08. executeBindings reads
 * the bits to refresh only the views whose inputs changed. Button clicks go through
 * PositionClickListener to onPositionClick, which calls the matching view model action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import br.com.velrerix.presentation.donation.DonationSuccessUI;
import br.com.velrerix.presentation.donation.DonationSuccessUIComponents;
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel;

import app.binding.click.PositionClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;

public class DonationSuccessBinding extends PaymentSummaryBinding implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views are found by ID in slots 8 to 11; slots 1 to 7 are the bound views and
        // slot 0 is the coordinator root.
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.viewPaymentSuccess, 8);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.dialog_pix_confirmation_time_txt, 9);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.dialog_pix_info_icon, 10);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.dialog_pix_info_text, 11);
    }

    public long mDirtyFlags = -1;
    /**
     * Each listener carries a fixed position, primary 1, secondary 2, dismiss 3, and
     * onPositionClick switches on it.
     */
    public final View.OnClickListener secondaryActionClickListener;
    public final View.OnClickListener primaryActionClickListener;
    public final View.OnClickListener dismissClickListener;

    public DonationSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public DonationSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the donation title, 1 the selected donation.
        super(bindingComponent, root, 2
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
        );
        // Clears the tags on the seven bound views after mapping.
        this.paymentConfirmButton.setTag(null);
        this.paymentTitle.setTag(null);
        this.paymentSubtitle.setTag(null);
        this.paymentCopyButton.setTag(null);
        this.paymentLabel.setTag(null);
        this.paymentStatus.setTag(null);
        this.paymentCancelButton.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        dismissClickListener = new PositionClickListener(this, 3);
        primaryActionClickListener = new PositionClickListener(this, 1);
        secondaryActionClickListener = new PositionClickListener(this, 2);
        // Leaves only bit 0x08 set, so the first pass attaches listeners and refreshes everything
        // under the 0x0d and 0x0e masks.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // executeBindings registers field 0 with a LiveData<String> and field 1 with an
                // ObservableField<DonationSuccessUI>, which is what these casts expect.
                return onChangeDonationTitle((LiveData<String>) object, fieldId);
            case 1:
                return onChangeDonationState((ObservableField<DonationSuccessUI>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeDonationTitle(LiveData<String> LiveDataString, int fieldId) {
        // fieldId 0 means the value itself changed; returning true makes the library schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDonationState(ObservableField<DonationSuccessUI> DonationSuccessUIObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the paymentViewModel id is accepted; any other id returns false.
        if (br.com.velrerix.xmission.BR.paymentViewModel == variableId) {
            setPaymentViewModel((PaymentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPaymentViewModel(PaymentViewModel vm) {
        // Stored before the flag is set so the next pass reads the new model; bit 0x04 redoes both
        // the title and the selected-donation blocks, and requestRebind schedules that pass.
        this.mPaymentViewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 0x04L;
        }
        notifyPropertyChanged(br.com.velrerix.xmission.BR.paymentViewModel);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Read once, so a concurrent setPaymentViewModel cannot swap the model mid-switch; with a
        // null model no action runs. Position 1 updates the donation title, 2 resets, 3 restarts
        // donation loading, and any other position does nothing.
        PaymentViewModel viewModel = mPaymentViewModel;
        switch (position) {
            case 1:
                if (viewModel != null) viewModel.updateDonationTitle();
                break;
            case 3:
                if (viewModel != null) viewModel.restartDonationLoading();
                break;
            case 2:
                if (viewModel != null) viewModel.reset();
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model, its fields or their values are null: views hidden, text
        // null, resource ids 0.
        boolean visibleDonationUpdate = false;
        int textDonationTitle = 0;
        PaymentViewModel viewModel = mPaymentViewModel;
        boolean visiblePixSuccess = false;
        boolean visibleCode = false;
        String barcodeDonationSuccessRaw = null;
        int subtitleDonationTitle = 0;

        // 0x0f covers every bit; the inner masks split it: 0x0d is title, model and full rebind,
        // 0x0e is selected donation, model and full rebind. E.g. a title change alone (0x01)
        // enters only the first block.
        if ((dirtyFlags & 0x0fL) != 0L) {
            if ((dirtyFlags & 0x0dL) != 0L) {
                LiveData<String> donationTitle = viewModel != null ? viewModel.getDonationTitle() : null;
                // Re-registering with the current LiveData replaces an earlier one, so after a
                // model change the new title is observed and the old one no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, donationTitle);
                // The subtitle view is shown only when the title has a non-null value, not merely
                // when the LiveData exists.
                visibleDonationUpdate = (donationTitle != null ? donationTitle.getValue() : null) != null;
            }
            if ((dirtyFlags & 0x0eL) != 0L) {
                DonationSuccessUI donationSuccess = null;
                DonationSuccessUIComponents donationSuccessComponents = null;
                ObservableField<DonationSuccessUI> viewModelDonationSuccess = viewModel != null ? viewModel.getSelectedDonation() : null;
                // Same re-registration for field 1, so only the current model's selected donation
                // requests rebinds.
                updateRegistration(1, viewModelDonationSuccess);
                if (viewModelDonationSuccess != null) {
                    donationSuccess = viewModelDonationSuccess.get();
                }
                if (donationSuccess != null) {
                    donationSuccessComponents = donationSuccess.getDonationSuccessUIComponents();
                    visiblePixSuccess = donationSuccess.isPix();
                    // A billet shows its digit line as Pix shows its key.
                    visibleCode = visiblePixSuccess || donationSuccess.isBillet();
                    barcodeDonationSuccessRaw = donationSuccess.getBarcodeRaw();
                }
                if (donationSuccessComponents != null) {
                    textDonationTitle = donationSuccessComponents.getTitleResource();
                    subtitleDonationTitle = donationSuccessComponents.getSubtitleResource();
                }
            }
        }
        // Listeners are attached only on a full rebind: the confirm button gets dismiss (3), copy
        // gets primary (1), cancel gets secondary (2).
        if ((dirtyFlags & 0x08L) != 0L) {
            this.paymentConfirmButton.setOnClickListener(dismissClickListener);
            this.paymentCopyButton.setOnClickListener(primaryActionClickListener);
            this.paymentCancelButton.setOnClickListener(secondaryActionClickListener);
        }
        // Example: a billet gives visibleCode true and visiblePixSuccess false, so the barcode
        // text shows while the copy button and the Pix amount, icon and detail are gone.
        if ((dirtyFlags & 0x0eL) != 0L) {
            TextViewBindingAdapter.setText(this.paymentTitle, barcodeDonationSuccessRaw);
            ViewExtensionsKt.setVisibleOrGone(this.paymentTitle, visibleCode);
            ViewExtensionsKt.setVisibleOrGone(this.paymentCopyButton, visiblePixSuccess);
            // The Pix confirmation time and how to use the key are Pix's only.
            ViewExtensionsKt.setVisibleOrGone(this.paymentAmount, visiblePixSuccess);
            ViewExtensionsKt.setVisibleOrGone(this.paymentIcon, visiblePixSuccess);
            ViewExtensionsKt.setVisibleOrGone(this.paymentDetail, visiblePixSuccess);
            // The subtitle resource goes to the label view and the title resource to the status
            // view; both are 0 when no donation is selected.
            ViewExtensionsKt.setTextRes(this.paymentLabel, subtitleDonationTitle);
            ViewExtensionsKt.setTextRes(this.paymentStatus, textDonationTitle);
        }
        if ((dirtyFlags & 0x0dL) != 0L) {
            // Gone while the title LiveData holds null or no model is set.
            ViewExtensionsKt.setVisibleOrGone(this.paymentSubtitle, visibleDonationUpdate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs any pending bits; 0x08 alone still passes every mask in
            // executeBindings.
            mDirtyFlags = 0x08L;
        }
        requestRebind();
    }
}
