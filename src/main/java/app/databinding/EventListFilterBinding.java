/*
 * Binds an event filter screen made of three included layouts, a toolbar, an error view and an
 * empty view, placed inside two containers of the coordinator root. Its own work is small: fixed
 * strings on a full rebind and handing the view model to the error view; every pass then runs each
 * included binding's pending updates. Invalidation and the lifecycle owner are passed down so the
 * included bindings stay in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.event.pages.filter.EventListFilterViewModel;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

public class EventListFilterBinding extends EventFilterBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 12 must equal the count given to mapBindings. Slot 1, the filter container, includes
        // the toolbar at slot 3, and slot 2, the action container, includes the error and empty
        // layouts at slots 4 and 5; slots 6 to 11 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"event_list_filter_toolbar"}, new int[]{3}, new int[]{R.layout.event_list_filter_toolbar});
        sIncludes.setIncludes(2, new String[]{"event_view_error_simple", "event_view_empty_simple"}, new int[]{4, 5}, new int[]{R.layout.event_view_error_simple, R.layout.event_view_empty_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_list_filter_category_recycler_view, 6);
        sViewsWithIds.put(R.id.event_list_filter_type_recycler_view, 7);
        sViewsWithIds.put(R.id.event_list_filter_date_recycler_view, 8);
        sViewsWithIds.put(R.id.event_list_filter_action_content, 9);
        sViewsWithIds.put(R.id.event_list_filter_clear_button, 10);
        sViewsWithIds.put(R.id.event_list_filter_filter_button, 11);
    }

    @NonNull
    public final CoordinatorLayout coordinatorRoot;
    @NonNull
    public final LinearLayout filterContainer;
    @NonNull
    public final LinearLayout actionContainer;

    public long dirtyFlags = -1;

    public EventListFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public EventListFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, handled as cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[9]
                , (PowerfulRecyclerView) bindings[6]
                , (AppCompatTextView) bindings[10]
                , (RecyclerView) bindings[8]
                , (MaterialButton) bindings[11]
                , (RecyclerView) bindings[7]
                , (StringDisplayBinding) bindings[5]
                , (PaymentMethodSelectorBinding) bindings[4]
                , (ToolbarBinding4) bindings[3]
        );
        // setContainedBinding links each included binding to this one as its parent.
        this.setContainedBinding(emptyView);
        this.setContainedBinding(errorView);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.filterContainer = (LinearLayout) bindings[1];
        this.filterContainer.setTag(null);
        this.actionContainer = (LinearLayout) bindings[2];
        this.actionContainer.setTag(null);
        this.setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock; the included bindings are asked afterwards,
        // outside it, so pending work in any of them also counts.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 marks a full rebind; the cascade makes the included bindings redo all their
            // bindings too.
            dirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        errorView.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onCategoryListChanged((PaymentMethodSelectorBinding) object, fieldId);
        case 1 :
            return onTypeListChanged((StringDisplayBinding) object, fieldId);
        case 2 :
            return onDateListChanged((ToolbarBinding4) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its own bit (0x1, 0x2 or 0x4) only for fieldId 0 and returns true so a
     * rebind is scheduled; executeBindings tests none of these bits itself, but the pass still
     * runs the included bindings.
     */
    public final boolean onCategoryListChanged(PaymentMethodSelectorBinding EventFilterMultipleList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTypeListChanged(StringDisplayBinding EventFilterMultipleList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDateListChanged(ToolbarBinding4 MutableLiveDataEventShortModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included bindings observe LiveData with the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable EventListFilterViewModel viewModel) {
        // mViewModel is the base class field read by executeBindings; 0x8 alone makes the next
        // pass hand it to the error view again.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once after the flags are taken, so one pass works with a single view model
        // reference.
        EventListFilterViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full rebind (0x10) sets these texts; they come from the root view's
            // resources, so they follow its current configuration.
            this.emptyView.setValue(this.getRoot().getResources().getString(R.string.event_list_filter_empty));
            this.errorView.setText(this.getRoot().getResources().getString(R.string.event_error_category_text));
        }
        // 0x18 covers a new view model or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {

            this.errorView.setPaymentMethod(viewModel);
        }
        // Runs after this binding's own updates so the included bindings see the values just set
        // on them.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.errorView);
        executeBindingsOn(this.emptyView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (br.com.velrerix.xmission.BR.viewModel == variableId) {
            setViewModel((EventListFilterViewModel) variable);
            return true;
        }
        return false;
    }
}
