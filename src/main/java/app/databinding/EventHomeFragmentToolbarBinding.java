/*
 * Binds a toolbar include that has no variables and no observed fields. The constructor maps two
 * slots, gives the Toolbar to the base class, keeps the AppBarLayout root and schedules a pass.
 * Every pass only clears mDirtyFlags, so hasPendingBindings is true from construction or
 * invalidateAll until the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import br.com.velrerix.xmission.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Static toolbar include with no variables and no observed fields. Its dirty flag only tracks
 * whether a first pass has run.
 */
public class EventHomeFragmentToolbarBinding extends ToolbarBinding {
    /**
     * INCLUDES is null because the layout includes no other layouts.
     */
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;


    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The toolbar has an id but no expressions, so it is found into slot 1. The app bar root
        // takes slot 0.
        VIEW_IDS.put(R.id.toolbar, 1);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 0x1 straight away; either value
     * reports a pending pass.
     */
    public long mDirtyFlags = -1L;
    public final AppBarLayout appBar;

    public EventHomeFragmentToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        2,
                        INCLUDES,
                        VIEW_IDS));
    }

    public EventHomeFragmentToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed.
        super(
                bindingComponent,
                root,
                0,
                (Toolbar) bindings[1]);
        this.appBar = (AppBarLayout) bindings[0];
        this.appBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever accepted.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag that hasPendingBindings
        // reports.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set for any id.
        return false;
    }
}
