/*
 * Handles the whole binding life cycle for layouts whose views receive no values. A subclass
 * passes the root up, assigns its views and then calls bindRoot. bindRoot tags the root and
 * schedules one pass, and that pass only clears the dirty flag.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings of layouts with no expressions: the views are only looked up, so a binding pass
 * just clears the pending flag and no variable is accepted.
 */
public abstract class StaticLayoutBinding extends ViewDataBinding {

  /**
   * All ones until bindRoot's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1;

  protected StaticLayoutBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // Zero local fields, since nothing is observed.
    super(bindingComponent, root, 0);
  }

  /** Called by a subclass once its views are assigned. */
  protected final void bindRoot(View root) {
    // setRootTag links the root to this binding so a lookup from the root view finds it.
    // invalidateAll then schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
