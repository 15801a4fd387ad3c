/*
 * Binds a dialog layout that shows a transaction's Pix digits to an EventTransactionModel. The
 * digits go into transactionValue, and the model's digitsCopied LiveData decides whether
 * transactionSubtitle is shown. Three click listeners (close icon, root layout, copy button) share
 * onPositionClick(), which calls the model's closeDialog or copyCode function. Setting the model,
 * a change in digitsCopied and invalidateAll() each set a bit; executeBindings() takes the bits
 * and refreshes only the views whose mask overlaps them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import br.com.velrerix.presentation.event.model.EventTransactionModel;
import br.com.velrerix.xmission.R;
import app.binding.click.PositionClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class EventTicketPurchasePixBinding extends EventTransactionDetailBinding implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression, found by id in slots 5 to 11; slots 0 to 4 are the
        // root and the tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.event_ticket_purchase_with_pix_item_content, 5);
        sViewsWithIds.put(R.id.event_ticket_purchase_with_pix_item_title, 6);
        sViewsWithIds.put(R.id.event_ticket_purchase_with_pix_item_subtitle, 7);
        sViewsWithIds.put(R.id.event_ticket_purchase_with_pix_item_code_content, 8);
        sViewsWithIds.put(R.id.event_ticket_purchase_with_pix_item_confirmation_info, 9);
        sViewsWithIds.put(R.id.event_ticket_purchase_pix_item_info_icon, 10);
        sViewsWithIds.put(R.id.event_ticket_purchase_pix_item_info_text, 11);
    }

    /**
     * Built with source id 2 and attached to transactionIcon; onPositionClick() closes the dialog
     * for it.
     */
    public final View.OnClickListener closeDialogListener;
    /**
     * Built with source id 3 and attached to transactionButton; onPositionClick() runs the model's
     * copy callback for it.
     */
    public final View.OnClickListener copyCodeListener;
    /**
     * Built with source id 1 and attached to rootLayout; it closes the dialog just as the icon
     * does.
     */
    public final View.OnClickListener firstCloseListener;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    /**
     * Asks for 12 slots, one more than the highest index (11) used in sViewsWithIds and the casts
     * below.
     */
    public EventTicketPurchasePixBinding(DataBindingComponent bindingComponent,
                                         View root) {this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));}

    public EventTicketPurchasePixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0 (digits copied) is registered
        // in executeBindings().
        super(bindingComponent, root, 1,
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[10],
                (android.widget.TextView) bindings[11],
                (android.widget.FrameLayout) bindings[8],
                (android.widget.TextView) bindings[3],
                (com.google.android.material.button.MaterialButton) bindings[4],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[9],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[6]);


        // Clears the binding tags that mapBindings used to find these tagged views.
        this.transactionIcon.setTag(null);
        this.transactionSubtitle.setTag(null);
        this.transactionButton.setTag(null);
        this.transactionValue.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // These ids have to match the cases in onPositionClick(); the same class handles all three
        // clicks, told apart only by this number.
        this.closeDialogListener = new PositionClickListener(this, 2);
        this.copyCodeListener = new PositionClickListener(this, 3);
        this.firstCloseListener = new PositionClickListener(this, 1);
        // Marks a full rebind so listeners and text are applied on the first executeBindings().
        invalidateAll();
    }

    /** The transaction the dialog shows; its Pix key is the code to copy. */
    public void setTransactionModel(EventTransactionModel transactionModel) {
        // Stored before the flag is set; 0x2 falls in the 0x7 and 0x6 masks, so a new model
        // re-registers digitsCopied and refreshes both the digits and the subtitle.
        this.mTransactionModel = transactionModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches on the value's type, not on variableId: any id with an EventTransactionModel is
        // accepted, and a value of another type, null included, returns false.
        if (variable instanceof EventTransactionModel) {
            setTransactionModel((EventTransactionModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the lock because the setter and the observer callback change them
        // under the same lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which is inside every mask in executeBindings(),
            // so a single pass refreshes everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, so every other localFieldId returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeDigitsCopied((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeDigitsCopied(MutableLiveData<Boolean> DigitsCopied, int fieldId) {
        // A fieldId of 0 means the LiveData's value as a whole changed.
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 is in the 0x7 mask but not in 0x6, so a copy flag change updates only the
                // subtitle's visibility and leaves the digits text alone.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelBilletDigits = null;
        LiveData DigitsCopied = null;
        EventTransactionModel transactionModel = this.mTransactionModel;
        // 0x1: digitsCopied changed, 0x2: model changed, 0x4: full rebind
        long dirtyFlagsOrDirtyField1 = 7 & dirtyFlags;
        boolean CopyCodeDigitsCopied = false;
        if (dirtyFlagsOrDirtyField1 != 0) {


            // With no model, DigitsCopied stays null and the registration below drops any LiveData
            // observed before.
            if (transactionModel != null) {
                DigitsCopied = transactionModel.getDigitsCopied();
            }
            {
                updateLiveDataRegistration(0, DigitsCopied);
                // safeUnbox turns a missing LiveData or an unset value into false, so, for
                // example, a model whose digitsCopied holds no value yet passes false to
                // setVisible.
                CopyCodeDigitsCopied = safeUnbox(DigitsCopied != null ? (Boolean) DigitsCopied.getValue() : null);
            }

            // The digits are re-read only when the model or the full-rebind bit is set; with no
            // model they stay null and the text is cleared.
            if ((dirtyFlags & 0x6L) != 0) {


                if (transactionModel != null) {
                    modelBilletDigits = transactionModel.getPixDigits();
                }
            }
        }

        // Listeners are attached only on a full rebind; they read mTransactionModel when clicked,
        // so swapping the model does not require re-attaching them.
        if ((0x4L & dirtyFlags) != 0) {
            this.transactionIcon.setOnClickListener(this.closeDialogListener);
            this.transactionButton.setOnClickListener(this.copyCodeListener);
            this.rootLayout.setOnClickListener(this.firstCloseListener);
        }

        if ((dirtyFlagsOrDirtyField1) != 0) {
            ViewExtensionsKt.setVisible(this.transactionSubtitle, CopyCodeDigitsCopied);
        }
        // Uses the same 0x6 mask under which modelBilletDigits was read, so the text is never set
        // from a value that was skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.transactionValue, modelBilletDigits);
        }
    }

    @Override
    public final void onPositionClick(int __sourceId, View view) {
        EventTransactionModel transactionModel = this.mTransactionModel;
        boolean transactionModelJava_lang_ObjectNull = false;


        transactionModelJava_lang_ObjectNull = (transactionModel) != (null);
        if (transactionModelJava_lang_ObjectNull) {
            switch (__sourceId) {
                // Ids 2 (icon) and 1 (root layout) both call closeDialog, so tapping either one
                // closes the dialog.
                case 2: {
                    Function0<Unit> transactionModelCloseDialog = transactionModel.getCloseDialog();
                    if (transactionModelCloseDialog != null) {
                        transactionModelCloseDialog.invoke();
                    }
                    break;
                }
                case 1: {
                    Function0<Unit> transactionModelCloseDialog = transactionModel.getCloseDialog();
                    if (transactionModelCloseDialog != null) {
                        transactionModelCloseDialog.invoke();
                    }
                    break;
                }
                // Id 3 is the copy button; the model's copyCode function decides what is copied
                // and whether digitsCopied changes.
                case 3: {
                    Function0<Unit> modelCopyCode = transactionModel.getCopyCode();
                    if (modelCopyCode != null) {
                        modelCopyCode.invoke();
                    }
                }
                break;
            }
        }
    }

}
