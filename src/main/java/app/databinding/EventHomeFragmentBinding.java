/*
 * Holds the event home layout: a root ConstraintLayout and one fragment container mapped by id,
 * with a homeItem variable that no view reads. setHomeItem only stores the value, onFieldChange
 * reports nothing, and executeBindings just clears the flags that invalidateAll set.
 * hasPendingBindings therefore turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.velrerix.presentation.event.pages.home.EventHomeViewModel;
import br.com.velrerix.xmission.R;

public class EventHomeFragmentBinding extends HomeItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The fragment container goes into slot 1 and is handed to the superclass; slot 0 is the root.
    sViewsWithIds.put(R.id.event_home_fragment, 1);
  }

  public long mDirtyFlags = -1L;

  public final ConstraintLayout mboundView0;

  public EventHomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public EventHomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FragmentContainerView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind, but executeBindings only resets the flags without reading them.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setHomeItem(EventHomeViewModel HomeItem) {
    // Sets no dirty bit and requests no rebind, since no view binds to this variable.
    this.mHomeItem = HomeItem;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the homeItem id is accepted; other ids return false.
    if (br.com.velrerix.xmission.BR.homeItem == variableId) {
      setHomeItem((EventHomeViewModel) variable);
      return true;
    }
    return false;
  }
}
