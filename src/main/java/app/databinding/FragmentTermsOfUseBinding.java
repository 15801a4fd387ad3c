/*
 * Binds the terms-of-use screen: a titled list, a checkbox, an accept button wired to the fragment
 * and an included toolbar. setFragment stores the fragment and marks bit 0x1. executeBindings then
 * sets the button's click listener only when the fragment bit or the full-rebind bit is pending.
 * Changes in the toolbar include arrive through onFieldChange slot 0, and the include is run on
 * every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.velrerix.presentation.termsofuse.TermsOfUseFragment;
import br.com.velrerix.xmission.BR;
import br.com.velrerix.xmission.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_terms_of_use: the accept button calls the fragment's acceptTerms. Bit 0x1
 * is fragment, 0x2 the toolbar include, 0x4 a full rebind.
 */
public class FragmentTermsOfUseBinding extends TermsOfUseBinding {

  /**
   * The toolbar_default include sits at slot 2 inside root slot 0; 6 is the total slot count.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"toolbar_default"}, new int[] {2}, new int[] {R.layout.toolbar_default});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.terms_title, 3);
    sViewsWithIds.put(R.id.terms_list, 4);
    sViewsWithIds.put(R.id.accept_check_box, 5);
  }

  // views
  private final LinearLayout mboundView0;

  /**
   * -1 sets all bits, so the first executeBindings binds everything.
   */
  private long mDirtyFlags = -1;

  public FragmentTermsOfUseBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentTermsOfUseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field, slot 0, for the toolbar include; the accept button is slot 1, found by
    // its tag.
    super(bindingComponent, root, 1
        , (CheckBox) bindings[5]
        , (MaterialButton) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (RecyclerView) bindings[4]
        , (ToolbarBinding2) bindings[2]);
    // The accept button was found by its binding tag, which is cleared once the view is captured.
    this.acceptButton.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the toolbar as a child, so its changes arrive at onFieldChange slot 0.
    setContainedBinding(this.toolbarInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bits with the full-rebind bit and marks the toolbar for rebinding
      // too.
      mDirtyFlags = 0x4L;
    }
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbarInclude.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.fragment == variableId) {
      // A value that is not a TermsOfUseFragment fails this cast.
      setFragment((TermsOfUseFragment) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setFragment(@Nullable TermsOfUseFragment fragment) {
    // The fragment is stored before the dirty bit is set, so the scheduled bind sees it.
    this.mFragment = fragment;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change (BR._all) in the toolbar include marks 0x2; changes to single
    // fields return false.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking a snapshot and clearing under the lock means changes made while binding set fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TermsOfUseFragment fragment = mFragment;
    // The mask 0x5 covers the fragment bit 0x1 and the full bit 0x4. After setFragment alone, 0x1
    // & 0x5 = 0x1, so the listener is reset; a toolbar-only change, 0x2 & 0x5 = 0, skips it.
    if ((dirtyFlags & 0x5L) != 0) {
      // The lambda captures the local fragment; a null fragment removes the listener.
      this.acceptButton.setOnClickListener(fragment == null ? null : v -> fragment.acceptTerms());
    }
    // Runs on every pass, whichever bits were set.
    executeBindingsOn(toolbarInclude);
  }
}
