/*
 * Binds a ticket detail screen whose views are held by the base class, with loading and error
 * layouts included inside the fields container. It declares no variables, so its only own binding
 * is the ticket click listener, attached on a full rebind; each pass then runs the two included
 * bindings. Invalidation, pending checks and the lifecycle owner are passed on to those included
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.xmission.R;

import app.binding.click.PositionClickListener;

import com.vipulasri.ticketview.TicketView;

public class EventTicketDetailBinding extends TicketDetailBaseBinding implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // 19 slots: 0 root, 1 ticket view, 2 the fields container that includes the loading layout
        // at 3 and the error layout at 4, and 5 to 18 views found by id; the count must match
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(2, new String[]{"view_load", "view_error"}, new int[]{3, 4}, new int[]{R.layout.view_load, R.layout.view_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_speaker_info_position, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.event_speaker_info_fragment_close_button, 7);
        sViewsWithIds.put(R.id.event_ticket_detail_item_qr_code_container, 8);
        sViewsWithIds.put(R.id.event_ticket_detail_item_qr_code, 9);
        sViewsWithIds.put(R.id.event_ticket_detail_item_qr_codea, 10);
        sViewsWithIds.put(R.id.event_ticket_detail_item_title_text_view, 11);
        sViewsWithIds.put(R.id.event_ticket_detail_item_date_text_view, 12);
        sViewsWithIds.put(R.id.event_ticket_detail_item_start_date_text_view, 13);
        sViewsWithIds.put(R.id.event_ticket_detail_item_local_text_view, 14);
        sViewsWithIds.put(R.id.event_ticket_detail_item_owner_name_text_view, 15);
        sViewsWithIds.put(R.id.event_ticket_detail_item_ticket_type_text_view, 16);
        sViewsWithIds.put(R.id.event_ticket_detail_item_fields_recycler_view, 17);
        sViewsWithIds.put(R.id.button, 18);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat fieldsContainer;
    public final View.OnClickListener clickListener;

    /**
     * Starts at -1 so every bit is pending until invalidateAll in the constructor replaces it with
     * 0x4.
     */
    public long dirtyFlags = -1;

    public EventTicketDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public EventTicketDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields handled in onFieldChange; each array slot
        // is cast to the type of the matching parameter, so slots and parameter order must stay
        // aligned.
        super(bindingComponent, root, 2
                , (AppCompatButton) bindings[18]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[12]
                , (RecyclerView) bindings[17]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (AppCompatImageView) bindings[9]
                , (LinearLayoutCompat) bindings[8]
                , (LinearLayout) bindings[10]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[11]
                , (TicketView) bindings[1]
                , (Guideline) bindings[6]
                , (ErrorStateBindingBase) bindings[4]
                , (LoadingProgressBinding) bindings[3]
        );
        // Tags used to locate the views are cleared once mapped; setContainedBinding then makes
        // this binding the parent of the included ones.
        this.ticketView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fieldsContainer = (LinearLayoutCompat) bindings[2];
        this.fieldsContainer.setTag(null);
        setContainedBinding(errorView);
        setContainedBinding(loadingView);
        setRootTag(root);
        // Built before invalidateAll so the first executeBindings has a listener to attach; clicks
        // arrive at onPositionClick.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first; the loading and error bindings are asked
        // after, outside it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; the calls below also reset the included bindings so they
            // rebind everything.
            dirtyFlags = 0x4L;
        }
        loadingView.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Field 0 is the error-state binding and 1 the loading binding; both only mark
            // dirty bits that executeBindings does not read.
            return onActionButtonsChanged((ErrorStateBindingBase) object, fieldId);
        case 1 :
            return onSpeakerChanged((LoadingProgressBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit and returns true, which makes the base class schedule a rebind;
     * any other field id is ignored.
     */
    public final boolean onActionButtonsChanged(ErrorStateBindingBase ActionButtons, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onSpeakerChanged(LoadingProgressBinding BindingLoadingProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included bindings observe LiveData with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock so changes made during the pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The listener is set only after construction or invalidateAll, never on a field change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ticketView.setOnClickListener(clickListener);
        }
        // Runs on every pass, so the included bindings flush their own pending updates here.
        executeBindingsOn(this.loadingView);
        executeBindingsOn(this.errorView);
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg0) {
        // Clicks on the ticket trigger no action.
    }
}
