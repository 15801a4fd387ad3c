/*
 * Gives an adapter direct handles to the eleven views of a cell card. Nothing is bound from
 * expressions, so every pass only clears the dirty flag. Construction maps the slots, clears the
 * root's tag and schedules that empty first pass, after which hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

/**
 * Binding for dashboard_cell_item: one cell's card on the cell dashboard (cover, name, hints, the
 * report and material sections with their buttons). No variables; the adapter sets the views.
 */
public class DashboardCellItemBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings walks only this layout's own views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 11 are found by view id and match the field assignments in the constructor.
        // Slot 0 is the root, which gives the twelve slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgCellCover, 1);
        sViewsWithIds.put(R.id.txtCellTitle, 2);
        sViewsWithIds.put(R.id.txtCellSubtitle, 3);
        sViewsWithIds.put(R.id.txtCellDescription, 4);
        sViewsWithIds.put(R.id.txtBelbeVanSubtitle, 5);
        sViewsWithIds.put(R.id.btnBelbeVanAction, 6);
        sViewsWithIds.put(R.id.btnCellSeeAllReports, 7);
        sViewsWithIds.put(R.id.txtCellMaterialSubtitle, 8);
        sViewsWithIds.put(R.id.txtCellMaterialDescription, 9);
        sViewsWithIds.put(R.id.btnCellMaterialAction, 10);
        sViewsWithIds.put(R.id.btnCellSeeAllMaterial, 11);
    }

    public final ImageView imgCellCover;
    public final TextView txtCellTitle;
    public final TextView txtCellSubtitle;
    public final TextView txtCellDescription;
    public final TextView txtBelbeVanSubtitle;
    public final Button btnBelbeVanAction;
    public final Button btnCellSeeAllReports;
    public final TextView txtCellMaterialSubtitle;
    public final TextView txtCellMaterialDescription;
    public final Button btnCellMaterialAction;
    public final Button btnCellSeeAllMaterial;

    private long mDirtyFlags = -1;

    public DashboardCellItemBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array is built before the private constructor runs, so the final fields can
        // be assigned from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DashboardCellItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imgCellCover = (ImageView) bindings[1];
        this.txtCellTitle = (TextView) bindings[2];
        this.txtCellSubtitle = (TextView) bindings[3];
        this.txtCellDescription = (TextView) bindings[4];
        this.txtBelbeVanSubtitle = (TextView) bindings[5];
        this.btnBelbeVanAction = (Button) bindings[6];
        this.btnCellSeeAllReports = (Button) bindings[7];
        this.txtCellMaterialSubtitle = (TextView) bindings[8];
        this.txtCellMaterialDescription = (TextView) bindings[9];
        this.btnCellMaterialAction = (Button) bindings[10];
        this.btnCellSeeAllMaterial = (Button) bindings[11];
        ((View) bindings[0]).setTag(null);
        // The root has no field of its own, so its tag was cleared through the raw slot just
        // above. setRootTag then ties this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DashboardCellItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot behaves as it does with LayoutInflater,
        // adding the card to root only when true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_cell_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a pass just clears the flag that invalidateAll set.
        synchronized (this) {
            mDirtyFlags = 0;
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
            // The single bit only marks that a pass is due; nothing tests it beyond checking that
            // it is non-zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: no variable is accepted, whatever its id.
        return false;
    }
}
