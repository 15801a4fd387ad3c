/*
 * Puts one String into a label inside a LinearLayout, with no observables. setValue and
 * invalidateAll each set their bit and request a rebind. executeBindings takes and clears the
 * flags under the lock, then copies mValue into the label if either bit was set. The label
 * therefore changes only through those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.velrerix.xmission.BR;

/** Binding of event_view_empty_simple: one line of text. Bit 1 is the value, bit 2 a full rebind. */
public class EventViewEmptySimpleBinding extends StringDisplayBinding {
  /**
   * Both are null: with no includes or id table, mapBindings finds the two views by their binding
   * tags.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1L;

  public EventViewEmptySimpleBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the container at 0 and the label at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public EventViewEmptySimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[0]);
    this.label.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setValue(String value) {
    this.mValue = value;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.value);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.value == variableId) {
      // Selection is by id, so the value for BR.value must be a String or null; the cast fails
      // otherwise.
      setValue((String) variable);
      return true;
    }
    return false;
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
      mDirtyFlags = 0L;
    }
    // Mask 3 covers bits 1 and 2. The initial -1 also matches, so the first pass always writes the
    // label.
    if ((dirtyFlags & 3L) != 0) {
      TextViewBindingAdapter.setText(this.label, mValue);
    }
  }
}
