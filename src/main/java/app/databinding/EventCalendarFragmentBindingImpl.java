/*
 * Binds the event calendar screen. The view model's eventState LiveData drives the list items and
 * decides whether the included error and loading views are shown. The three included bindings
 * (toolbar, error view and loading view) are invalidated, given the lifecycle owner, polled for
 * pending work and executed together with this binding. Change notifications arrive through
 * onFieldChange, which sets bits in mDirtyFlags. executeBindings then copies and clears those bits
 * and updates only the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.ViewExtensionsKt;
import event.model.Event;
import app.paging.PagedList;
import data.response.Resource;
import br.com.velrerix.presentation.event.fragments.event_calendar.EventCalendarViewModel;
import br.com.velrerix.xmission.R;

public class EventCalendarFragmentBindingImpl extends EventCalendarFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots. Slot 1, the content layout, contains three included
        // layouts placed in slots 3 to 5, and slots 6 to 8 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"event_home_fragment_toolbar", "event_view_error", "view_load"},
            new int[]{3, 4, 5},
            new int[]{R.layout.event_home_fragment_toolbar,
                R.layout.event_view_error,
                R.layout.view_load});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_calendar_content, 6);
        sViewsWithIds.put(R.id.event_calendar_month_text_input_layout, 7);
        sViewsWithIds.put(R.id.event_calendar_month_auto_complete_text_view, 8);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final LoadingProgressBinding viewLoadBinding;

    public long mDirtyFlags = -1L;

    public EventCalendarFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public EventCalendarFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 gives ids 0 to 2, which onFieldChange maps to the error view,
        // the eventState LiveData and the toolbar.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (br.com.flima.powerfulrecyclerview.PowerfulRecyclerView) bindings[2]
            , (EventViewErrorBinding) bindings[4]
            , (ToolbarBinding) bindings[3]
            );
        this.recyclerView.setTag(null);
        setContainedBinding(this.errorView);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.viewLoadBinding = (LoadingProgressBinding) bindings[5];
        setContainedBinding(this.viewLoadBinding);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is the full-refresh bit. It is the only bit that writes the error text, so
            // this method is the only path that sets it.
            mDirtyFlags = 0x10L;
        }
        // Each included binding is invalidated as well, so a full refresh reaches the toolbar,
        // error and loading layouts.
        this.toolbar.invalidateAll();
        this.errorView.invalidateAll();
        this.viewLoadBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (viewLoadBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(br.com.velrerix.presentation.event.fragments.event_calendar.EventCalendarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 re-runs the eventState block and passes the new view model to the error
            // view, but it does not rewrite the error text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Handing the owner on lets the included bindings observe their own LiveData under the
        // same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
        this.viewLoadBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((EventViewErrorBinding) object, fieldId);
            case 1 :
                return onChangeLoadState((LiveData<Resource<PagedList<Event>>>) object, fieldId);
            case 2 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeErrorView(EventViewErrorBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadState(LiveData<Resource<PagedList<Event>>> LoadState, int fieldId) {
        // Only a change reported with fieldId 0 sets bit 0x2. Any other id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventCalendarViewModel viewModel = this.viewModel;
        Resource<PagedList<Event>> viewModelEventStateValue = null;
        boolean viewModelEventStateValueIsError = false;
        boolean viewModelEventStateValueIsProcessing = false;

        // Mask 0x1a combines 0x10, 0x8 and 0x2: a full refresh, a new view model or a LiveData
        // change. For example, after only setViewModel the flags are 0x8, so this block and the
        // 0x18 block run but the error text block does not.
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<Resource<PagedList<Event>>> viewModelEventState = null;
            if (viewModel != null) {
                // read viewModel.eventState
                viewModelEventState = viewModel.getEventState();
            }
            // Registers the LiveData under local field id 1. A later change to it calls
            // onFieldChange case 1, which sets bit 0x2 and leads back into this block.
            updateLiveDataRegistration(1, viewModelEventState);
            if (viewModelEventState != null) {
                viewModelEventStateValue = viewModelEventState.getValue();
            }
            // While there is no value, both flags stay false, so the error and loading views are
            // gone and the list receives null.
            if (viewModelEventStateValue != null) {
                viewModelEventStateValueIsError = viewModelEventStateValue.isError();
                viewModelEventStateValueIsProcessing = viewModelEventStateValue.isProcessing();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewExtensionsKt.setPowerfulRecyclerItems(this.recyclerView, viewModelEventStateValue);
            ViewExtensionsKt.setVisibleOrGone(this.errorView.getRoot(), viewModelEventStateValueIsError);
            ViewExtensionsKt.setVisibleOrGone(this.viewLoadBinding.getRoot(), viewModelEventStateValueIsProcessing);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.errorView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The error text comes from a string resource and is read only on a full refresh.
            this.errorView.setErrorText(getRoot().getResources().getString(R.string.event_error_text));
        }
        // Included bindings are executed on every pass, whatever this binding's flags are, so
        // their own pending changes are flushed here too.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.errorView);
        ViewDataBinding.executeBindingsOn(this.viewLoadBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false.
        if (br.com.velrerix.xmission.BR.viewModel == variableId) {
            setViewModel((EventCalendarViewModel) variable);
            return true;
        }
        return false;
    }
}
