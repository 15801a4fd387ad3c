/*
 * Binds one saved-card row to a CreditCardModel. setCardModel stores the model and schedules a
 * rebind. executeBindings then reads the card's flag and number, plus the selection LiveData,
 * which it observes through local field 0 so that a change there re-runs the bindings. Taps on the
 * card or its radio button both report the card's id through the model's onSelect callback. Dirty
 * bits: 0x1 the selection changed, 0x2 a new model, 0x4 invalidateAll. Every rebind reapplies all
 * views whichever bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import br.com.velrerix.presentation.payment.FlagUI;
import br.com.velrerix.presentation.paymentnew.model.CreditCardModel;
import br.com.velrerix.xmission.R;
import payment.CreditCard;

/**
 * Concrete binding of paymentnew_credit_card_item: a saved card's brand, icon and last digits,
 * checked while the model's isSelected holds true; a tap on the card selects it. Slots: 0 the
 * card (root); 1-5 by id.
 */
public class PaymentnewCreditCardItemBinding extends CreditCardItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_credit_card_item_brand_name, 1);
        sViewsWithIds.put(R.id.payment_credit_card_item_brand_icon, 2);
        sViewsWithIds.put(R.id.payment_credit_card_item_number, 3);
        sViewsWithIds.put(R.id.payment_credit_card_item_check_icon, 4);
        sViewsWithIds.put(R.id.payment_credit_card_item_radio, 5);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll then narrows this to 0x4.
     */
    private long mDirtyFlags = -1;

    public PaymentnewCreditCardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PaymentnewCreditCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the model's isSelected. The superclass takes the brand name before
        // the root card, hence the slot order 1, 0, 2–5.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (MaterialCardView) bindings[0]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (MaterialRadioButton) bindings[5]);
        this.cardView.setTag(null);
        // Both the card and the radio button route to selectCard, so tapping either area selects
        // the card.
        this.cardView.setOnClickListener(v -> selectCard());
        this.radioButton.setOnClickListener(v -> selectCard());
        setRootTag(root);
        invalidateAll();
    }

    private void selectCard() {
        CreditCardModel model = mCardModel;
        // The tap is dropped when the model, its card or the card id is null. Otherwise onSelect
        // receives the id, and the checked state only follows once isSelected changes.
        if (model != null && model.getCreditCard() != null && model.getCreditCard().getId() != null) {
            model.getOnSelect().invoke(model.getCreditCard().getId());
        }
    }

    @Override
    public void setCardModel(@Nullable CreditCardModel cardModel) {
        // mCardModel is read by both executeBindings and selectCard, so a new model takes effect
        // on the next tap even before the rebind.
        this.mCardModel = cardModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits rather than adding to them. That causes no harm,
            // because executeBindings redoes every view either way.
            mDirtyFlags = 0x4L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model's isSelected; a change there re-runs the bindings.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        CreditCardModel model = mCardModel;
        LiveData<Boolean> selectedData = model != null ? model.isSelected() : null;
        // Swaps the observed LiveData in slot 0 to the current model's isSelected, dropping any
        // earlier model's. Null unregisters. The data binding library only observes LiveData once
        // a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, selectedData);
        // A null LiveData or a null value both count as not selected.
        boolean selected = selectedData != null && Boolean.TRUE.equals(selectedData.getValue());
        CreditCard card = model != null ? model.getCreditCard() : null;

        FlagUI flag = FlagUI.UNKNOWN;
        String lastDigits = "";
        if (card != null) {
            for (FlagUI candidate : FlagUI.values()) {
                // Matches on enum constant name. A card flag with no FlagUI constant of the same
                // name leaves UNKNOWN, and card.getFlag() must not be null.
                if (candidate.name().equals(card.getFlag().name())) {
                    flag = candidate;
                }
            }
            // Strips every non-digit before taking the tail. For example, "4111 1111 1111 1234"
            // becomes "4111111111111234", so lastDigits is "1234". A number of four or fewer
            // digits, such as "12", is shown whole.
            String number = card.getNumber().replaceAll("\\D", "");
            lastDigits = number.length() > 4 ? number.substring(number.length() - 4) : number;
        }
        brandName.setText(flag.getLabelResId());
        brandIcon.setImageResource(flag.getImageResId());
        // With no card, lastDigits stays "" and the format string receives an empty argument.
        cardNumber.setText(getRoot().getContext().getString(R.string.payment_credit_card_last_digits, lastDigits));
        radioButton.setChecked(selected);
        // The check icon is fully removed from layout (GONE) when the card is not selected, rather
        // than just hidden.
        checkIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
