/*
 * Binds a layout with three included stepper_item layouts, each exposed as a
 * RoundAvatarItemBinding child. The parent has no variables of its own. invalidateAll,
 * hasPendingBindings and executeBindings each fan out to the three children, so rebinding the
 * stepper rebinds its items.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StepperBinding extends ContainerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root container at 0 and the includes at 1, 2 and 3, all declared inside
        // the root layout at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"stepper_item", "stepper_item", "stepper_item"}, new int[] {1, 2, 3}, new int[] {br.com.velrerix.xmission.R.layout.stepper_item, br.com.velrerix.xmission.R.layout.stepper_item, br.com.velrerix.xmission.R.layout.stepper_item});
        sViewsWithIds = null;
    }
    // views
    public final RoundAvatarItemBinding firstStepperItem;
    public final RoundAvatarItemBinding secondStepperItem;
    public final RoundAvatarItemBinding thirdStepperItem;
    // property
    public long mDirtyFlags = -1L;

    public StepperBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public StepperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        this.firstStepperItem = (RoundAvatarItemBinding) bindings[1];
        // setContainedBinding links each child to this parent, so a rebind request from the child
        // is routed through the parent.
        setContainedBinding(this.firstStepperItem);
        this.secondStepperItem = (RoundAvatarItemBinding) bindings[2];
        setContainedBinding(this.secondStepperItem);
        this.thirdStepperItem = (RoundAvatarItemBinding) bindings[3];
        setContainedBinding(this.thirdStepperItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag; it just marks the parent as pending, since the parent
            // binds no values itself.
            mDirtyFlags = 0b1;
        }
        firstStepperItem.invalidateAll();
        secondStepperItem.invalidateAll();
        thirdStepperItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes the whole stepper pending; the children are checked in order and
        // the first hit returns.
        if (firstStepperItem.hasPendingBindings()) {
            return true;
        }
        if (secondStepperItem.hasPendingBindings()) {
            return true;
        }
        if (thirdStepperItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as unknown.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared without being read, since no views depend on it;
            // executeBindingsOn then runs each child's own pending bindings.
            mDirtyFlags = 0;
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(firstStepperItem);
        ViewDataBinding.executeBindingsOn(secondStepperItem);
        ViewDataBinding.executeBindingsOn(thirdStepperItem);
    }
}
