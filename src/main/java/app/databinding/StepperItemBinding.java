/*
 * Maps a step's round image and its name by id and hands them to the RoundAvatarItemBinding
 * superclass. There are no expressions, so each pass only clears the flag that invalidateAll set
 * in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.xmission.R;

/** Binding for stepper_item: one step of a stepper, its round mark and its name; no variables. */
public class StepperItemBinding extends RoundAvatarItemBinding {

  /**
   * The avatar is slot 1 and the name slot 2; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.stepper_item_avatar, 1);
    sViewsWithIds.put(R.id.stepper_item_name, 2);
  }

  /**
   * All ones until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1;

  public StepperItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private StepperItemBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    // Zero local fields; the root's tag is cleared right after mapping.
    super(bindingComponent, root, 0, (RoundCornerImageView) b[1], (TextView) b[2]);
    ((View) b[0]).setTag(null);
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
      // False once the pass scheduled by the constructor has run.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No view is written; the flag is only reset.
      mDirtyFlags = 0;
    }
  }
}
