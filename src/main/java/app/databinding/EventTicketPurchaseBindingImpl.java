/*
 * Binds the ticket purchase screen: a step view, its RelativeLayout container, a view pager and an
 * included default toolbar. The only local field is the toolbar binding; its changes set bit 0x1
 * through onFieldChange, and invalidateAll sets bit 0x4 and also invalidates the toolbar. The
 * lifecycle owner, the pending-state check and invalidation are all passed on to the toolbar
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.com.velrerix.presentation.base.components.CachesLastItemNotScrollableViewPager;
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel;
import br.com.velrerix.xmission.R;

import com.shuhart.stepview.StepView;

/**
 * Ticket purchase screen binding; only the included toolbar holds bindings, so executeBindings just forwards the
 * pass.
 */
public class EventTicketPurchaseBindingImpl extends EventTicketPurchaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(5);
        // The toolbar include takes slot 1 under the root, and the other three views are found by
        // id in slots 2 to 4; 5 is the array size given to mapBindings.
        sIncludes.setIncludes(0, new String[]{"toolbar_default"}, new int[]{1}, new int[]{R.layout.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_ticket_purchase_step_view_content, 2);
        sViewsWithIds.put(R.id.event_ticket_purchase_step_view, 3);
        sViewsWithIds.put(R.id.event_ticket_purchase_view_pager, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootView;
    public long dirtyFlags = -1L;

    public EventTicketPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public EventTicketPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only the toolbar, which matches the single case in
        // onFieldChange.
        super(bindingComponent, root, 1, (StepView) bindings[3], (RelativeLayout) bindings[2], (CachesLastItemNotScrollableViewPager) bindings[4], (ToolbarBinding2) bindings[1]);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Marking the toolbar as contained sends its rebind requests through this binding.
        this.setContainedBinding(this.toolbarDefault);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matched by type rather than by variableId; a null value fails instanceof and returns
        // false.
        if (variable instanceof EventTicketPurchaseViewModel) {
            setViewModel((EventTicketPurchaseViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarDefault.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable EventTicketPurchaseViewModel viewModel) {
        // The view model is only stored. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.viewModel = viewModel;
    }

    public final boolean onChangeToolbar(ToolbarBinding2 toolbarDefaultBinding, int fieldId) {
        // Only field id 0 from the toolbar counts; returning true tells the framework that this
        // binding changed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, so every pass does the same work whatever
            // bits were set.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarDefault);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar also counts, because this binding's pass is what executes it.
        if (this.toolbarDefault.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        this.toolbarDefault.invalidateAll();
        requestRebind();
    }
}
