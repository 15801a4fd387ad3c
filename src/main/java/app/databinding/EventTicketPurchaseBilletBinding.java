/*
 * Binds a billet purchase item to an EventTransactionModel. It shows the billet digits, toggles a
 * status view from the model's digitsCopied LiveData, and wires three click targets. Bit 1 marks a
 * LiveData change, bit 2 a new model and bit 4 a full rebind. executeBindings re-registers the
 * LiveData on any bit, reads the digits only on bits 2 or 4, and sets listeners only on bit 4. A
 * click reaches onPositionClick with its position: the root and the icon close the dialog, and the
 * copy button runs the model's copy action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import br.com.velrerix.presentation.event.model.EventTransactionBaseModel;
import br.com.velrerix.presentation.event.model.EventTransactionModel;
import br.com.velrerix.xmission.R;
import app.binding.click.PositionClickListener;
import app.binding.ViewExtensionsKt;
import kotlin.jvm.functions.Function0;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;

public class EventTicketPurchaseBilletBinding extends EventTicketPurchaseBilletItemBinding implements PositionClickListener.PositionClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * The three listeners carry positions 1, 2 and 3 and are attached to the root, the icon and
     * the copy button respectively.
     */
    public final View.OnClickListener mCallback1012;
    public final View.OnClickListener mCallback1013;
    public final View.OnClickListener mCallback1014;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.event_ticket_purchase_with_billet_item_content, 5);
        sViewsWithIds.put(R.id.event_ticket_purchase_with_billet_item_title, 6);
        sViewsWithIds.put(R.id.event_ticket_purchase_with_billet_item_subtitle, 7);
        sViewsWithIds.put(R.id.event_ticket_purchase_with_billet_item_code_content, 8);
        sViewsWithIds.put(R.id.event_ticket_purchase_with_billet_item_confirmation_info, 9);
    }

    public EventTicketPurchaseBilletBinding(DataBindingComponent component, View root) {
        // The view tree is mapped into 10 slots; slots 1 to 4 are expression targets and 5 to 9
        // only have IDs.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    public EventTicketPurchaseBilletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the digitsCopied LiveData at local id 0.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[1], (FrameLayout) bindings[8], (TextView) bindings[3], (MaterialButton) bindings[4], (TextView) bindings[2], (TextView) bindings[9], (LinearLayout) bindings[5], (TextView) bindings[7], (TextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.iconView.setTag((Object) null);
        this.statusView.setTag((Object) null);
        this.copyButton.setTag((Object) null);
        this.amountView.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        this.mCallback1014 = new PositionClickListener(this, 3);
        this.mCallback1012 = new PositionClickListener(this, 1);
        this.mCallback1013 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 on its own marks a full rebind; the 7 mask in executeBindings also covers it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(EventTransactionModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes executeBindings re-read both the digits and the LiveData from the new
            // model.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(br.com.velrerix.xmission.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof EventTransactionModel) {
            setViewModel((EventTransactionModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered (in executeBindings), so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDigitsCopied((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    public final boolean onChangeDigitsCopied(androidx.lifecycle.MutableLiveData<Boolean> localFieldObj, int fieldId) {
        // fieldId 0 means the LiveData emitted a value. Bit 1 then causes only the status view to
        // be refreshed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EventTransactionBaseModel viewModel = this.mViewModel;
        // Mask 7 covers every bit, so the LiveData is re-read after any change.
        long j2 = 7 & j;
        boolean visibleOrGone = false;
        String str = null;
        if (j2 != 0) {
            LiveData<Boolean> liveData;
            if (viewModel != null) {
                liveData = viewModel.getDigitsCopied();
            } else {
                liveData = null;
            }
            // This moves the observer to the current model's LiveData, or drops it when that is
            // null. A replaced model's LiveData no longer sets bit 1.
            updateLiveDataRegistration(0, liveData);
            // safeUnbox turns a missing LiveData or a null value into false, which hides the
            // status view.
            visibleOrGone = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            // For example, a LiveData-only change (j = 1) skips this read, and the setText block
            // below is skipped too, so amountView keeps its text.
            if ((j & 6) != 0 && viewModel != null) {
                str = viewModel.getBilletDigits();
            }
        }
        // The listeners are fixed and are attached only on a full rebind.
        if ((j & 4) != 0) {
            this.iconView.setOnClickListener(this.mCallback1013);
            this.copyButton.setOnClickListener(this.mCallback1014);
            this.mboundView0.setOnClickListener(this.mCallback1012);
        }
        if (j2 != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.statusView, visibleOrGone);
        }
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.amountView, str);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Positions 1 and 2 both run closeDialog, 3 runs copyCode, and any other number does
        // nothing. A null model or a null function also makes the click a no-op.
        if (position != 1) {
            if (position != 2) {
                if (position == 3) {
                    EventTransactionBaseModel viewModel = this.mViewModel;
                    if (viewModel != null) {
                        Function0<Unit> copyCode = viewModel.getCopyCode();
                        if (copyCode != null) {
                            copyCode.invoke();
                        }
                    }
                }
            } else {
                EventTransactionModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    Function0<Unit> closeDialog = viewModel.getCloseDialog();
                    if (closeDialog != null) {
                        closeDialog.invoke();
                    }
                }
            }
        } else {
            EventTransactionModel viewModel = this.mViewModel;
            if (viewModel != null) {
                Function0<Unit> closeDialog = viewModel.getCloseDialog();
                if (closeDialog != null) {
                    closeDialog.invoke();
                }
            }
        }
    }
}
