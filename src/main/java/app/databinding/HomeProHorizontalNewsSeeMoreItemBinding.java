/*
 * Binds the see-more card, which has no variables and no views found by id, so mapBindings fills a
 * single slot with the root card. The dirty flag only tracks whether a binding pass that changes
 * nothing is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binds home_pro_horizontal_news_see_more_item: the card itself is the only view; no variables.
 */
public class HomeProHorizontalNewsSeeMoreItemBinding extends HomeProNewsSeeMoreItemBinding {
  /**
   * Both are null because the layout has no includes and no views looked up by id, so only the
   * tagged root is mapped.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags;

  public HomeProHorizontalNewsSeeMoreItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public HomeProHorizontalNewsSeeMoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialCardView) bindings[0]);
    // Starts with all bits set; invalidateAll just below narrows this to 0x1 and requests the
    // first rebind.
    this.mDirtyFlags = -1L;
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
