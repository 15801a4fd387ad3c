/*
 * Concrete binding for the add-card header row. The public constructor maps the view tree into
 * three slots and passes the card, icon and label to the superclass. It then marks itself dirty
 * once. The row has no variables or observed fields, so a rebind does nothing except clear the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import br.com.velrerix.xmission.R;

/**
 * Concrete binding of paymentnew_credit_card_header_item, the "add a card" row: the card (root),
 * its icon and its label. Slots: 0 the card; 1-2 by id.
 */
public class PaymentnewCreditCardHeaderItemBinding extends PaymentCreditCardHeaderItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_credit_card_header_icon, 1);
        sViewsWithIds.put(R.id.payment_credit_card_header_label, 2);
    }

    private long mDirtyFlags = -1;

    public PaymentnewCreditCardHeaderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the card as root in slot 0, then the icon and label by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PaymentnewCreditCardHeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange is never reached.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        // Clears the binding tag on the root card, which is the marker mapBindings used.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses. Any nonzero value makes hasPendingBindings
            // true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
