/*
 * Binds one reaction item: executeBindings shows the icon resource, looks up the reaction's
 * summary in the view model's reactions LiveData map and writes its total, and one click listener
 * adds a reaction of the current type. Each setter stores its value, sets its dirty bit and
 * requests a rebind. executeBindings takes and clears the bits, then refreshes only the views
 * whose bits are set. The reactions LiveData is observed as local field 0, so a new map value
 * recomputes the total without any setter being called.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.HashMap;

import br.com.velrerix.presentation.live.detail.LiveDetailViewModel;
import br.com.velrerix.xmission.BR;
import live.model.LiveReactionSummary;

/**
 * Binds live_detail_reaction_item, one reaction button of the live screen: its icon (slot 1) and
 * the reaction's total (slot 2), read from the view model's reactions map under [reactionType];
 * a tap on the item (slot 0) adds one reaction of that type. Observed: 0 the reactions map.
 */
public class LiveDetailReactionItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout reactionContainer;
    @NonNull
    public final ImageView reactionIcon;
    @NonNull
    public final TextView reactionTotal;

    /**
     * Drawable resource id; 0 counts as no icon and leaves the image as it is.
     */
    public int icon;
    @Nullable
    public String reactionType;
    @Nullable
    public LiveDetailViewModel viewModel;

    // 0x1 reactions map, 0x2 icon, 0x4 reaction type, 0x8 view model, 0x10 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Reads viewModel and reactionType at tap time instead of capturing them, so one listener set
     * on the full rebind stays correct after either variable changes; a tap before both are set
     * does nothing.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            LiveDetailViewModel vm = viewModel;
            String type = reactionType;
            if (vm != null && type != null) vm.addReaction(type);
        }
    };

    public LiveDetailReactionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    public LiveDetailReactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument declares one observable local field, slot 0, for the reactions
        // LiveData.
        super(bindingComponent, root, 1);
        this.reactionContainer = (LinearLayout) bindings[0];
        this.reactionContainer.setTag(null);
        this.reactionIcon = (ImageView) bindings[1];
        this.reactionIcon.setTag(null);
        this.reactionTotal = (TextView) bindings[2];
        this.reactionTotal.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10, so the first pass is a full rebind that
        // also attaches the click listener.
        invalidateAll();
    }

    public void setIcon(int icon) {
        this.icon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    public void setReactionType(@Nullable String reactionType) {
        this.reactionType = reactionType;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    public void setViewModel(@Nullable LiveDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LiveDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes of the LiveData registered at local field 0 arrive here; returning true makes
        // the base class schedule a rebind, which recomputes the total.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter called during binding
            // sets fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x12 is the full-rebind bit or the icon bit.
        if ((dirtyFlags & 0x12L) != 0 && icon != 0) {
            reactionIcon.setImageResource(icon);
        }
        // 0x1d = 0x10 | 0x8 | 0x4 | 0x1, meaning a new map, type or view model, or a full rebind.
        // Registering again each time moves the observer to the current view model's LiveData, or
        // drops it when there is none.
        if ((dirtyFlags & 0x1dL) != 0) {
            LiveData<HashMap<String, LiveReactionSummary>> reactions =
                    viewModel != null ? viewModel.getReactionsMapLiveData() : null;
            updateLiveDataRegistration(0, reactions);
            HashMap<String, LiveReactionSummary> map = reactions != null ? reactions.getValue() : null;
            LiveReactionSummary summary = map != null && reactionType != null ? map.get(reactionType) : null;
            // A missing view model, map value, type or entry shows 0; for example, a map without
            // the current type's key gives the text "0".
            reactionTotal.setText(String.valueOf(summary != null ? summary.getTotal() : 0));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            reactionContainer.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
