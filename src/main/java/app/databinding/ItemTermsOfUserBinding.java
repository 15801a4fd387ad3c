/*
 * Binds one terms row. setItem stores the terms, marks bit 0x1 and requests a rebind, and
 * executeBindings copies the title and body text into the two views. The flags are read and
 * cleared under the lock, and the views are then set outside it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import br.com.velrerix.domain.model.termsofuse.TermsOfUse;
import br.com.velrerix.xmission.BR;

/** Binding for item_terms_of_user: bit 0x1 is item, 0x2 a full rebind. */
public class ItemTermsOfUserBinding extends ItemTermsOfUseBinding {

  // views
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public ItemTermsOfUserBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // Three slots, with no includes and no id lookups: 0 is the root linear layout, 1 the title, 2
    // the body.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemTermsOfUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.termsText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the full-rebind bit, which the 0x3 mask in executeBindings still matches.
      mDirtyFlags = 0x2L;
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
    // Any id other than item returns false; a value of another type throws ClassCastException.
    if (BR.item == variableId) {
      setItem((TermsOfUse) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable TermsOfUse item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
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
      mDirtyFlags = 0;
    }
    TermsOfUse item = mItem;
    // Either bit sets both texts. For example, setItem(null) sets 0x1, and the pass then passes
    // null to both the title and the body view.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, item == null ? null : item.getTitle());
      TextViewBindingAdapter.setText(this.termsText, item == null ? null : item.getTermsOfUse());
    }
  }
}
