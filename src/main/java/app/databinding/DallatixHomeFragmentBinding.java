/*
 * Maps the home fragment layout into five slots: the root frame, the scrolling content, the
 * category chips, the progress bar, and the included error layout as its own ItemActionBinding.
 * The layout has no variables, so this binding only keeps the included binding in step.
 * invalidateAll, hasPendingBindings and executeBindings each pass through to errorBinding after
 * handling the single local dirty bit. Callers fill the chips and toggle the bar and content
 * through the public fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.ChipGroup;
import br.com.velrerix.xmission.R;

/**
 * Binding for dallatix_home_fragment: the scrolling content (category chips, the category's series
 * and the home sections' containers), the loading bar and the included dallatix_view_error. No
 * variables of its own.
 */
public class DallatixHomeFragmentBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // This describes the one include under the root, index 0: layout dallatix_view_error goes to
    // slot 4 and is built as a child binding rather than a plain view. Because of that, it needs
    // no entry in sViewsWithIds.
    sIncludes.setIncludes(0, new String[] {"dallatix_view_error"}, new int[] {4}, new int[] {R.layout.dallatix_view_error});
    sViewsWithIds.put(R.id.dallatix_home_content, 1);
    sViewsWithIds.put(R.id.dallatix_home_categories, 2);
    sViewsWithIds.put(R.id.dallatix_home_progress, 3);
  }

  @NonNull
  public final FrameLayout rootLayout;
  @NonNull
  public final NestedScrollView contentLayout;
  @NonNull
  public final ChipGroup categoriesGroup;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ItemActionBinding errorBinding;

  private long mDirtyFlags = -1;

  public DallatixHomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DallatixHomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (FrameLayout) bindings[0];
    this.contentLayout = (NestedScrollView) bindings[1];
    this.categoriesGroup = (ChipGroup) bindings[2];
    this.progressBar = (ProgressBar) bindings[3];
    this.errorBinding = (ItemActionBinding) bindings[4];
    this.rootLayout.setTag(null);
    // The error layout is registered as a child, so rebind requests it makes are routed through
    // this binding.
    setContainedBinding(this.errorBinding);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static DallatixHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DallatixHomeFragmentBinding>inflateInternal(inflater, R.layout.dallatix_home_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The child is invalidated too, so a full rebind also redraws the error layout.
    errorBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts as pending here, so flushing this binding also
    // flushes the error layout.
    return errorBinding.hasPendingBindings();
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
      mDirtyFlags = 0;
    }
    // The child's pending bindings run inside this pass so the error layout is current whenever
    // this binding is.
    ViewDataBinding.executeBindingsOn(errorBinding);
  }
}
