/*
 * Concrete binding for the member-search screen. It maps the inflated view tree into slots, hands
 * most of them to the ReportCellMemberSearchBinding superclass and keeps the rest as its own
 * fields. It observes the view model's ui-state LiveData and, on each rebind, turns the Response
 * status into the visibility of three views and the recycler items. onFieldChange and the setter
 * set bits in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits
 * under the object lock and updates only what the set bits cover. Two PositionClickListener
 * instances route clicks through onPositionClick to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;
import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberViewModel;
import br.com.velrerix.presentation.model.Status;
import data.response.Response;

public class ReportCellMeetingRegisterSearchMemberBinding
        extends ReportCellMemberSearchBinding
        implements PositionClickListener.PositionClickCallback {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Nine binding slots in all. The view in slot 0 contains two included layouts,
        // toolbar_default and view_load, whose bindings go into slots 6 and 7.
        INCLUDES = new IncludedLayouts(9);
        INCLUDES.setIncludes(
                0,
                new String[]{"toolbar_default", "view_load"},
                new int[]{6, 7},
                new int[]{br.com.velrerix.xmission.R.layout.toolbar_default,
                        br.com.velrerix.xmission.R.layout.view_load});
        VIEW_IDS = new SparseIntArray();
        // The content view is found by id rather than by binding tag and is placed in slot 8.
        VIEW_IDS.put(br.com.velrerix.xmission.R.id.report_cell_meeting_register_search_member_content,
                8);
    }

    /**
     * Bits: 0x1 means the ui-state LiveData changed, 0x2 the loading include and 0x4 the toolbar
     * include. 0x8 means the view model was replaced and 0x10 asks for a full rebind. The field
     * starts at -1, every bit set, but the constructor's invalidateAll overwrites it with 0x10.
     */
    public long mDirtyFlags = -1L;
    public final TextView actionText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout loadingLayout;
    public final LinearLayoutCompat toolbarContainer;
    /**
     * Both listeners are created once in the constructor and reused on every full rebind.
     */
    public final View.OnClickListener retryClickListener;
    public final View.OnClickListener submitClickListener;

    /**
     * mapBindings walks root and returns a 9-entry array laid out by INCLUDES and VIEW_IDS. The
     * next constructor unpacks it.
     */
    public ReportCellMeetingRegisterSearchMemberBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        9,
                        INCLUDES,
                        VIEW_IDS));
    }

    public ReportCellMeetingRegisterSearchMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, matching onFieldChange ids 0 to 2. Slots 1, 8, 2, 6 and 7 go
        // to the superclass in that order. Each cast must match the layout, or construction throws
        // ClassCastException.
        super(
                bindingComponent,
                root,
                3,
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[8],
                (PowerfulRecyclerView) bindings[2],
                (ToolbarBinding2) bindings[6],
                (LoadingProgressBinding) bindings[7]);
        this.toolbarContainer = (LinearLayoutCompat) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.toolbarContainer.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.actionText = (TextView) bindings[4];
        this.actionText.setTag(null);
        this.loadingLayout = (ConstraintLayout) bindings[5];
        this.loadingLayout.setTag(null);
        this.memberSearchLayout.setTag(null);
        this.memberSearchList.setTag(null);
        // Makes this binding the container of each include, so their rebind requests are scheduled
        // through this binding.
        setContainedBinding(this.memberSearchBar);
        setContainedBinding(this.memberSearchFooter);
        // Tags the root so DataBindingUtil.getBinding(root) returns this instance.
        setRootTag(root);
        // The numbers 1 and 2 are the case labels in onPositionClick. If they change on one side
        // only, the click is dropped, because the switch has no default.
        this.retryClickListener = new PositionClickListener(this, 1);
        this.submitClickListener = new PositionClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings attaches listeners and computes
        // the initial visibility.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDataChanged((LiveData<? extends Response<?>>) object, fieldId);
            case 1:
                return onLoadingChanged((LoadingProgressBinding) object, fieldId);
            case 2:
                return onToolbarChanged((ToolbarBinding2) object, fieldId);
        }
        return false;
    }

    public final boolean onToolbarChanged(ToolbarBinding2 ToolbarBinding2, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the include dirty; any other property id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLoadingChanged(LoadingProgressBinding LoadingProgressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDataChanged(LiveData<? extends Response<?>> data, int fieldId) {
        // LiveData value changes arrive with field id 0. Each new ui state therefore sets 0x1, and
        // executeBindings reads the value again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registrations observe only once an owner is set, so the same owner is passed on
        // to both includes as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.memberSearchBar.setLifecycleOwner(lifecycleOwner);
        this.memberSearchFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setMemberSearchViewModel(ReportCellMeetingRegisterSearchMemberViewModel memberSearchViewModel) {
        this.mMemberSearchViewModel = memberSearchViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof ReportCellMeetingRegisterSearchMemberViewModel) {
            setMemberSearchViewModel((ReportCellMeetingRegisterSearchMemberViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int position, View callbackView) {
        switch (position) {
            case 1: {
                ReportCellMeetingRegisterSearchMemberViewModel memberSearchViewModel = this.mMemberSearchViewModel;
                // memberSearchViewModel != null
                boolean memberSearchViewModelJavaLangObjectNull = false;
                memberSearchViewModelJavaLangObjectNull = (memberSearchViewModel) != (null);
                if (memberSearchViewModelJavaLangObjectNull) {


                    // Runs the search again with the view model's current search term and false as
                    // the second argument.
                    memberSearchViewModel.searchMember(memberSearchViewModel.getSearchTerm(), false);
                }
                break;
            }
            case 2: {
                ReportCellMeetingRegisterSearchMemberViewModel memberSearchViewModel = this.mMemberSearchViewModel;
                // memberSearchViewModel != null
                boolean memberSearchViewModelJavaLangObjectNull = false;
                memberSearchViewModelJavaLangObjectNull = (memberSearchViewModel) != (null);
                if (memberSearchViewModelJavaLangObjectNull) {


                    memberSearchViewModel.requestAddMember();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while binding is
        // underway then sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Response<?> uiState = null;
        Status status = null;
        ReportCellMeetingRegisterSearchMemberViewModel memberSearchViewModel = this.mMemberSearchViewModel;
        LiveData<? extends Response<?>> data = null;
        boolean uiStateIsLoading = false;
        boolean uiStateIsError = false;
        boolean uiStateIsEmptyResponse = false;

        // ui state, view model or full rebind changed
        if ((dirtyFlags & 0x19L) != 0) {
            if (memberSearchViewModel != null) {
                data = memberSearchViewModel.getUiState();
            }
            // Registering slot 0 replaces any earlier LiveData, and a null data removes the old
            // observer. A replaced view model's state therefore stops reaching this binding.
            updateLiveDataRegistration(0, data);

            if (data != null) {
                uiState = data.getValue();
            }

            if (uiState != null) {
                status = uiState.getStatus();
            }

            // If the view model, data, value or status is null, status stays null and all three
            // flags are false, so every visibility call below receives false.
            uiStateIsEmptyResponse = status == Status.EMPTY_RESPONSE;
            uiStateIsLoading = status == Status.LOADING;
            uiStateIsError = status == Status.ERROR;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // Each view follows one status: contentLayout follows EMPTY_RESPONSE, loadingLayout
            // follows ERROR and the footer root follows LOADING. Since status holds one value, at
            // most one of them gets true.
            ViewExtensionsKt.setVisibleOrGone(this.contentLayout, uiStateIsEmptyResponse);
            ViewExtensionsKt.setVisibleOrGone(this.loadingLayout, uiStateIsError);
            // The whole Response, possibly null, is passed to the recycler extension.
            ViewExtensionsKt.setPowerfulRecyclerItems(this.memberSearchList, uiState);
            ViewExtensionsKt.setVisibleOrGone(this.memberSearchFooter.getRoot(), uiStateIsLoading);
        }
        // Listeners are attached only when bit 0x10 is set, which happens only after
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionText.setOnClickListener(this.submitClickListener);
            this.memberSearchLayout.setOnClickListener(this.retryClickListener);
        }
        // The includes' pending bindings run on every pass, after this binding's own work,
        // whichever bits were set.
        executeBindingsOn(memberSearchBar);
        executeBindingsOn(memberSearchFooter);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (memberSearchBar.hasPendingBindings()) {
            return true;
        }
        if (memberSearchFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        memberSearchBar.invalidateAll();
        memberSearchFooter.invalidateAll();
        requestRebind();
    }

}
