/*
 * Binds a screen with a clickable container, a title, a nested list and three included sub-layouts
 * (load, error, empty) to an EventHighlightedViewModel. Each change sets bits in mDirtyFlags under
 * a lock and calls requestRebind, which schedules executeBindings. executeBindings takes a
 * snapshot of the flags, clears them, applies only the work those bits call for, and then runs the
 * three included bindings. A full rebind (bit 16) wires the container click and sets fixed
 * strings. A container click comes back through PositionClickListener to onPositionClick, which
 * forwards it to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.com.velrerix.presentation.base.recyclerview.NestedRecyclerView;
import br.com.velrerix.xmission.R;
import app.binding.click.PositionClickListener;
import viewmodel.EventHighlightedViewModel;

public class EventHighlightedBinding extends EventHighlightedFragmentBinding implements PositionClickListener.PositionClickCallback {
    /**
     * The include table fills binding slots 2, 3 and 4 inside the layout at slot 0, out of 7 slots
     * in all. sViewsWithIds maps two view IDs that have no binding expressions to slots 5 and 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        // The three arrays pair up by index: "dallatix_view_load" goes to slot 2, the error layout
        // to slot 3 and the empty layout to slot 4.
        includedLayouts.setIncludes(0, new String[]{"dallatix_view_load", "event_view_error", "event_view_empty"}, new int[]{2, 3, 4}, new int[]{R.layout.dallatix_view_load, R.layout.event_view_error, R.layout.event_view_empty});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.event_highlighted_title, 5);
        sViewsWithIds.put(R.id.event_highlighted_list_recycler_view, 6);
    }

    public EventHighlightedBinding(DataBindingComponent component, View root) {
        // mapBindings walks the inflated view tree into a 7-slot array using both static tables;
        // the other constructor then casts each slot.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    public EventHighlightedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields (ids 0 to 2 in onFieldChange). Slot 1 is
        // the container, 5 the title, 6 the list, and 2 to 4 the included bindings.
        super(bindingComponent, root, 3, (NestedRecyclerView) bindings[6], (LinearLayout) bindings[1], (AppCompatTextView) bindings[5], (StringHeaderBinding) bindings[4], (EventViewErrorBinding) bindings[3], (DallatixSeriesListBinding) bindings[2]);
        this.mDirtyFlags = -1;
        // mapBindings found these views by their layout tags. Clearing the tags afterwards keeps
        // those markers from staying on the live views.
        this.container.setTag((Object) null);
        // Linking each included binding to this one ties it to this parent, so this binding can
        // drive its rebinds.
        setContainedBinding(this.eventHighlightedViewLoading);
        setContainedBinding(this.eventHighlightedViewError);
        setContainedBinding(this.eventHighlightedViewEmpty);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        // Only one click listener exists, with position 1; onPositionClick receives that number.
        this.mCallback1 = new PositionClickListener(this, 1);
        // The constructor ends by scheduling a full first bind. This replaces the all-bits -1 set
        // just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any pending bits in favour of the full-rebind bit.
            // Bit 16 is also inside the 24 mask in executeBindings, so a full rebind passes the
            // model on as well.
            this.mDirtyFlags = 16;
        }
        // The included bindings are invalidated too, so a full rebind also refreshes them.
        this.eventHighlightedViewEmpty.invalidateAll();
        this.eventHighlightedViewError.invalidateAll();
        this.eventHighlightedViewLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock covers only this binding's own flags. The included bindings are asked
            // outside it, and any one of them being dirty counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.eventHighlightedViewEmpty.hasPendingBindings() || this.eventHighlightedViewError.hasPendingBindings() || this.eventHighlightedViewLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EventHighlightedViewModel viewModel) {
        // The model is stored before its bit is set, so a bind that sees the bit also reads the
        // new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is ignored and any EventHighlightedViewModel is accepted. Null fails
        // instanceof, so it returns false and leaves the model unchanged.
        if (variable instanceof EventHighlightedViewModel) {
            setViewModel((EventHighlightedViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 route to handlers that set bits 1, 2 and 4. Any other id returns
        // false, so no rebind is requested.
        if (localFieldId == 0) {
            return onChangeLoadState((EventViewErrorBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeErrorState((DallatixSeriesListBinding) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeEmptyState((StringHeaderBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is handed to every included binding so their observations follow the same
        // lifecycle as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        this.eventHighlightedViewEmpty.setLifecycleOwner(lifecycleOwner);
        this.eventHighlightedViewError.setLifecycleOwner(lifecycleOwner);
        this.eventHighlightedViewLoading.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeLoadState(EventViewErrorBinding localFieldObj, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Returning true tells ViewDataBinding to request
        // a rebind, and false ignores the change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeErrorState(DallatixSeriesListBinding localFieldObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeEmptyState(StringHeaderBinding localFieldObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a change that arrives mid-bind
            // sets fresh bits for the next pass instead of being wiped out.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EventHighlightedViewModel viewModel = this.mViewModel;
        // bit 8 is set by setViewModel, bit 16 by invalidateAll
        long j2 = 24 & j;
        // The listener and resource strings never change, so they are set only on a full rebind.
        if ((j & 16) != 0) {
            this.container.setOnClickListener(this.mCallback1);
            this.eventHighlightedViewEmpty.setHeaderTitle(getRoot().getResources().getString(R.string.event_highlighted_empty));
            this.eventHighlightedViewError.setErrorText(getRoot().getResources().getString(R.string.event_error_text));
        }
        if (j2 != 0) {
            // The model may be null here and is passed on as it stands.
            this.eventHighlightedViewError.setViewModel(viewModel);
        }
        // The included bindings run on every pass, whatever bits were set, and flush their own
        // pending changes.
        ViewDataBinding.executeBindingsOn(this.eventHighlightedViewEmpty);
        ViewDataBinding.executeBindingsOn(this.eventHighlightedViewError);
        ViewDataBinding.executeBindingsOn(this.eventHighlightedViewLoading);
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // The position is not checked because only one listener exists. With a null model the
        // click does nothing.
        EventHighlightedViewModel eventHighlightedViewModel = this.mViewModel;
        if (eventHighlightedViewModel != null) {
            eventHighlightedViewModel.onContainerClick();
        }
    }
}
