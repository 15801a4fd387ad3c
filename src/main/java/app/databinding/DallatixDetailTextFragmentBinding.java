/*
 * Holds the two views of the detail text layout, a scrolling root and the text view found by id,
 * and keeps the data binding bookkeeping for a layout with no variables or expressions. The
 * constructor maps the inflated tree into a two-slot array, casts slots 0 and 1 into the public
 * fields and then marks everything dirty. executeBindings only clears that flag, so a rebind never
 * touches the views; callers fill textView themselves.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.velrerix.xmission.R;

/**
 * Binding for dallatix_detail_text_fragment: the sermon's text, scrolling. No variables.
 */
public class DallatixDetailTextFragmentBinding extends ViewDataBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The text view goes to slot 1 of the array that mapBindings fills, because slot 0 is always
    // the root; that is why the size passed below is 2.
    sViewsWithIds.put(R.id.dallatix_text_content, 1);
  }

  @NonNull
  public final NestedScrollView rootLayout;
  @NonNull
  public final AppCompatTextView textView;

  /**
   * The value starts at -1, with all bits set, so the binding reports pending work even before the
   * constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1;

  public DallatixDetailTextFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private DallatixDetailTextFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (NestedScrollView) bindings[0];
    this.textView = (AppCompatTextView) bindings[1];
    // The root's tag is cleared because inflation left a data binding marker on it; setRootTag
    // then links the root view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static DallatixDetailTextFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DallatixDetailTextFragmentBinding>inflateInternal(inflater, R.layout.dallatix_detail_text_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
    // The layout declares no variables, so every id is refused with false.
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
