/*
 * mapBindings fills four slots from the inflated root, and the constructor keeps the three views
 * found by id as fields. The root gets no field and only has its binding tag cleared. No variables
 * or observed fields exist, so a binding pass does nothing but clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for choose_tertiary_group_activity: the search field, the close icon beside it and the
 * results list. It has no variables; the activity drives the views itself.
 */
public class ChooseTertiaryGroupActivityBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the three views with ids take slots 1 to 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.searchIcon, 1);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.chooseTertiaryGroupEdtSearch, 2);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.resultsList, 3);
    }

    public final View searchIcon;
    public final EditText chooseTertiaryGroupEdtSearch;
    public final RecyclerView resultsList;

    /**
     * A value of -1 sets every bit until the constructor's invalidateAll narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1;

    public ChooseTertiaryGroupActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChooseTertiaryGroupActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.searchIcon = (View) bindings[1];
        this.chooseTertiaryGroupEdtSearch = (EditText) bindings[2];
        this.resultsList = (RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending from construction or invalidateAll until executeBindings
            // clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; requestRebind schedules the pass that clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
