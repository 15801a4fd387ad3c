/*
 * Holds direct references to the six id'd views of one saved-card row, so an adapter can fill them
 * without lookups; no values are bound. The public constructor maps the inflated tree into seven
 * slots using the id table, and the private one casts each slot to its field. Because the layout
 * declares no variables, setting a variable is refused and a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import br.com.velrerix.xmission.R;

/**
 * Binding of donation_credit_card_item, a saved card in the donation form: the card, its selection
 * mark, brand label and icon, last digits and remove button. The adapter fills the views itself.
 * Slots: 0 root frame; 1-6 by id.
 */
public class DonationCreditCardItemBinding extends ViewDataBinding {

    /**
     * Maps a layout id to a slot index; slot 0 is kept for the root, which mapBindings fills
     * without an id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.donation_credit_card_item_card, 1);
        sViewsWithIds.put(R.id.donation_credit_card_item_selected, 2);
        sViewsWithIds.put(R.id.donation_credit_card_item_brand, 3);
        sViewsWithIds.put(R.id.donation_credit_card_item_icon, 4);
        sViewsWithIds.put(R.id.donation_credit_card_item_last_digits, 5);
        sViewsWithIds.put(R.id.donation_credit_card_item_remove, 6);
    }

    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final MaterialRadioButton selectedCheck;
    @NonNull
    public final TextView brandLabel;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView lastDigits;
    @NonNull
    public final ImageView removeButton;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * the single rebind bit.
     */
    private long mDirtyFlags = -1;

    public DonationCreditCardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids from the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DonationCreditCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.card = (MaterialCardView) bindings[1];
        this.selectedCheck = (MaterialRadioButton) bindings[2];
        this.brandLabel = (TextView) bindings[3];
        this.icon = (ImageView) bindings[4];
        this.lastDigits = (TextView) bindings[5];
        this.removeButton = (ImageView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DonationCreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component; root and attachToRoot behave as they do for
        // LayoutInflater.
        return ViewDataBinding.<DonationCreditCardItemBinding>inflateInternal(inflater,
                R.layout.donation_credit_card_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough here: with nothing to bind, any non-zero value just means a rebind
            // is pending.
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
        // Every variable id is rejected, since this layout binds none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
