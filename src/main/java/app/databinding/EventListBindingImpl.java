/*
 * Binds the event list screen: a title, a filter RecyclerView, the event PowerfulRecyclerView, and
 * two included layouts, an error view and an empty view, whose visibility follows the status of a
 * LiveData<Response> taken from the view model. Dirty bits are 0x1 for the empty view, 0x2 for the
 * data, 0x4 for the error view, 0x8 for the view model and 0x10 for a full refresh; setViewModel
 * and LiveData changes raise bits, and executeBindings chooses its work by mask. A click on the
 * retry layout reaches onPositionClick, which calls retry on the current view model. Every pass
 * and every invalidation is also passed on to both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;
import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentViewModel;
import br.com.velrerix.presentation.event.viewmodels.EventListViewModel;
import br.com.velrerix.presentation.model.Status;
import br.com.velrerix.xmission.R;
import data.response.Response;

public class EventListBindingImpl extends EventListBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(7);
        // The error and empty layouts are included in the root's hierarchy and land in slots 2 and
        // 3. The views with ids take slots 4 to 6, and the retry layout in slot 1 is found by its
        // tag.
        sIncludes.setIncludes(0, new String[]{"event_view_error", "event_view_empty"}, new int[]{2, 3}, new int[]{R.layout.event_view_error, R.layout.event_view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_list_title, 4);
        sViewsWithIds.put(R.id.event_list_filter_recycler_view, 5);
        sViewsWithIds.put(R.id.event_list_recycler_view, 6);
    }

    // views
    @NonNull
    public final ConstraintLayout rootView;
    // callbacks
    @Nullable
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public EventListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public EventListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (LinearLayout) bindings[1], (RecyclerView) bindings[5], (PowerfulRecyclerView) bindings[6], (AppCompatTextView) bindings[4], (StringHeaderBinding) bindings[3], (EventViewErrorBinding) bindings[2]);
        this.retryLayout.setTag(null);
        // Marks the included bindings as contained by this one, so their rebind requests go
        // through this binding's pass.
        this.setContainedBinding(this.emptyView);
        this.setContainedBinding(this.errorView);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.setRootTag(root);
        // The listener wraps this object as its callback with id 1. It is created once and is
        // attached to the retry layout on each full refresh.
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmpty((StringHeaderBinding) object, fieldId);
            case 1:
                return onChangeData((LiveData<Response>) object, fieldId);
            case 2:
                return onChangeError((EventViewErrorBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner so that their own LiveData observers follow the
        // screen's lifecycle.
        this.errorView.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable EventListFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    public final boolean onChangeEmpty(StringHeaderBinding stringHeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeError(EventViewErrorBinding eventViewErrorBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through local field 1 after updateLiveDataRegistration. A new LiveData value arrives
     * as fieldId 0 and sets bit 0x2; returning true tells the framework to schedule a rebind. The
     * empty and error handlers above do the same with bits 0x1 and 0x4.
     */
    public final boolean onChangeData(LiveData<Response> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int position, View callbackArg_0) {
        // The field is read once into a local, so the null check and the call use the same
        // reference; a click before any view model is set does nothing.
        EventListFragmentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        EventListFragmentViewModel viewModel;
        LiveData<? extends Response> viewModelData = null;
        Status viewModelDataValueC = null;
        boolean viewModelDataValueCStatusERROR = false;
        Response viewModelDataValue = null;
        boolean viewModelDataValueCStatusEMPTYRESPONSE = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;
        // Mask 0x1a combines data 0x2, view model 0x8 and refresh 0x10. For example, after
        // setViewModel the flags are 0x8, and 0x8 & 0x1a is non-zero, so the LiveData is fetched,
        // registered again and its status is read.
        if ((dirtyFlags & 0x1a) != 0) {
            if (viewModel != null) {
                viewModelData = viewModel.getData();
            }
            // Registration also runs with a null LiveData, so the observer on a previously
            // registered LiveData is dropped when the view model or its data is gone.
            updateLiveDataRegistration(1, viewModelData);
            if (viewModelData != null) {
                viewModelDataValue = viewModelData.getValue();
            }
            if (viewModelDataValue != null) {
                viewModelDataValueC = viewModelDataValue.getStatus();
            }
            // A null view model, LiveData, value or status leaves the status null, so both flags
            // are false.
            viewModelDataValueCStatusERROR = (viewModelDataValueC) == (Status.ERROR);
            viewModelDataValueCStatusEMPTYRESPONSE = (viewModelDataValueC) == (Status.EMPTY_RESPONSE);
        }
        if ((dirtyFlags & 0x10) != 0) {
            // Bit 0x10 is set only by invalidateAll, so the listener and the two fixed strings are
            // applied once per full refresh and not on each data change.
            this.retryLayout.setOnClickListener(this.clickListener);
            this.emptyView.setHeaderTitle(getRoot().getResources().getString(R.string.event_empty_text));
            this.errorView.setErrorText(getRoot().getResources().getString(R.string.event_error_text));
        }
        if ((dirtyFlags & 0x1a) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.emptyView.getRoot(), viewModelDataValueCStatusEMPTYRESPONSE);
            ViewExtensionsKt.setVisibleOrGone(this.errorView.getRoot(), viewModelDataValueCStatusERROR);
        }
        if ((dirtyFlags & 0x18) != 0) {
            // Mask 0x18 passes the view model to the error view only when the view model changed
            // or a full refresh ran.
            errorView.setViewModel(viewModel);
        }
        ViewDataBinding.executeBindingsOn(this.errorView);
        ViewDataBinding.executeBindingsOn(this.emptyView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.errorView.hasPendingBindings()) {
            return true;
        }
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to the refresh bit alone, then invalidates both included bindings
            // so that the next pass rebuilds them as well.
            this.dirtyFlags = 0x10L;
        }
        this.errorView.invalidateAll();
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (br.com.velrerix.xmission.BR.viewModel == variableId) {
            setViewModel((EventListFragmentViewModel) variable);
            return true;
        }
        return false;
    }
}
