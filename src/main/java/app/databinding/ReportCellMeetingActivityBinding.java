/*
 * Binds the cell-meeting report list screen, whose only data work is the included toolbar. The
 * public constructor maps five slots, with the root in 0, the toolbar include in 1 and the filter,
 * list and empty text in 2–4. It registers the toolbar as a contained binding. Invalidating or
 * checking this binding cascades to the toolbar, and each rebind just flushes the toolbar's own
 * bindings. There are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

/**
 * Binding for report_cell_meeting_activity: the toolbar, the all/pending/filled filter, the paged meeting list and its empty text. No variables.
 */
public class ReportCellMeetingActivityBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots in total. The toolbar_default layout is included under the root (index 0) and
        // its binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar_default"}, new int[]{1}, new int[]{R.layout.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report_cell_meeting_filter, 2);
        sViewsWithIds.put(R.id.report_cell_meeting_list, 3);
        sViewsWithIds.put(R.id.report_cell_meeting_empty, 4);
    }

    public final ToolbarBinding2 toolbarDefault;
    public final br.com.velrerix.presentation.base.components.CategoryButtonView filter;
    public final br.com.flima.powerfulrecyclerview.PowerfulRecyclerView rcvMeetings;
    public final android.widget.TextView emptyTextView;
    /**
     * The root LinearLayout, taken from slot 0.
     */
    public final android.widget.LinearLayout reportCellMeetingRoot;

    /**
     * Starts with all bits set. The constructor's invalidateAll then narrows this to 0x100.
     */
    private long mDirtyFlags = -1;

    public ReportCellMeetingActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ReportCellMeetingActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbarDefault = (ToolbarBinding2) bindings[1];
        // Makes the toolbar a child of this binding, so it takes part in this binding's rebinds.
        setContainedBinding(this.toolbarDefault);
        this.filter = (br.com.velrerix.presentation.base.components.CategoryButtonView) bindings[2];
        this.rcvMeetings = (br.com.flima.powerfulrecyclerview.PowerfulRecyclerView) bindings[3];
        this.emptyTextView = (android.widget.TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        this.reportCellMeetingRoot = (android.widget.LinearLayout) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ReportCellMeetingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.report_cell_meeting_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportCellMeetingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the returned root itself.
        return inflate(inflater, null, false);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The flags are only cleared here. The sole binding work is flushing the toolbar's pending
        // bindings.
        executeBindingsOn(toolbarDefault);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included toolbar still has work.
        if (toolbarDefault.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding dirty and invalidates the toolbar too, so the next pass rebinds
            // both.
            mDirtyFlags = 0x100L;
        }
        toolbarDefault.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables, so every set is rejected.
        return false;
    }
}
