/*
 * Binds a card layout that shows a name text and an address text, neither of which receives data.
 * Construction maps three view slots, hands the two texts to the superclass and marks the binding
 * dirty; the next executeBindings pass only clears that flag, because nothing is observed and no
 * variable is stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

public class ChooseChurchItemBinding extends ChooseTertiaryGroupItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final androidx.cardview.widget.CardView cardRoot;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the card root; these IDs fill slots 1 and 2 of the three-slot array that
        // mapBindings builds in the constructor below.
        sViewsWithIds.put(R.id.item_choose_your_church_txt_name, 1);
        sViewsWithIds.put(R.id.item_choose_your_church_txt_address, 2);
    }

    /**
     * Starts at -1 (every bit set); the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1;

    public ChooseChurchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ChooseChurchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The superclass takes the address view (slot 2) before the
        // name view (slot 1).
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag left on the root card after mapping.
        this.cardRoot.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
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
        return true;
    }
}
