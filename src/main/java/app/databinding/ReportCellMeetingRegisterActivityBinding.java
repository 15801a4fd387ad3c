/*
 * Binds the register activity's layout: the root coordinator layout, an included default toolbar,
 * a step view and a non-swipeable pager. The only variable is the view model, which is stored and
 * returned but drawn into no view. executeBindings only clears the flags and runs the toolbar's
 * own pending bindings. Invalidation and the pending check are passed on to the toolbar, so the
 * parent and the included layout refresh together.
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
 * Binding for report_cell_meeting_register_activity: the toolbar, the three-step indicator and the pager of the report wizard; the view model variable is held for the pages.
 */
public class ReportCellMeetingRegisterActivityBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the four mapped views. The root, at index 0, includes toolbar_default, whose
        // binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar_default"}, new int[]{1}, new int[]{R.layout.toolbar_default});
        // Views found by id only, with no expressions: the step view in slot 2 and the pager in
        // slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report_cell_meeting_register_step_view, 2);
        sViewsWithIds.put(R.id.report_cell_meeting_register_pager, 3);
    }

    public final ToolbarBinding2 toolbarDefault;
    public final com.shuhart.stepview.StepView stepView;
    public final br.com.velrerix.presentation.base.components.NotScrollableViewPager pager;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout reportCellMeetingRegisterCoordinatorLayout;
    private br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel mViewModel;

    private long mDirtyFlags = -1;

    public ReportCellMeetingRegisterActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root coordinator layout, 1 the toolbar binding, 2 the step view and
        // 3 the pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ReportCellMeetingRegisterActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.toolbarDefault = (ToolbarBinding2) bindings[1];
        // Links the toolbar binding to this one as its containing binding, so the toolbar's rebind
        // requests go through this binding.
        setContainedBinding(this.toolbarDefault);
        this.stepView = (com.shuhart.stepview.StepView) bindings[2];
        this.pager = (br.com.velrerix.presentation.base.components.NotScrollableViewPager) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.reportCellMeetingRegisterCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ReportCellMeetingRegisterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout through the default binding component and returns the binding made
        // for it; when attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.report_cell_meeting_register_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportCellMeetingRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the caller attaches the returned root view itself.
        return inflate(inflater, null, false);
    }

    public br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 marks a new view model, but executeBindings reads no bits, so a new view
            // model only leads to the toolbar being rebound.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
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

        // Runs the toolbar's pending bindings in this same pass instead of leaving them for a
        // later frame.
        executeBindingsOn(toolbarDefault);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included toolbar has changes not yet
        // applied.
        if (toolbarDefault.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 is tested nowhere; it only makes the flags nonzero, so a rebind is
            // pending.
            mDirtyFlags = 0x100L;
        }
        // The toolbar is invalidated as well, so its views are redrawn along with this layout.
        toolbarDefault.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches by type only, whatever variableId is passed.
        if (variable instanceof br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel) {
            setViewModel((br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel) variable);
            return true;
        }
        return false;
    }
}
