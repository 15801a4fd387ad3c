/*
 * Binds one search list item: the text view shows the display name of the SearchQuery held by the
 * current SearchItem, and the image is found by id but not bound here. setItem or setVariable sets
 * a dirty bit and asks for a rebind, after which executeBindings reads the item and writes the
 * text. No observable fields are registered, so changes inside the item appear only after setItem
 * is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.velrerix.presentation.search.SearchItem;
import br.com.velrerix.xmission.BR;
import br.com.velrerix.xmission.R;

import search.model.SearchQuery;

public class SearchListItemBinding2 extends SearchListItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts; only the image is located by id (slot 2), while the root
    // (slot 0) and the text (slot 1) are found by their binding tags.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_list_item_image, 2);
  }

  public final LinearLayout container;
  /**
   * Bit 0x1 means the item changed and 0x2 means a full rebind; executeBindings reacts to either
   * through the 0x3 mask.
   */
  public long mDirtyFlags;

  public SearchListItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public SearchListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mDirtyFlags = -1L;
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.text.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stringSearchQueryDisplayName = null;
    SearchQuery searchQuery = null;
    SearchItem item = this.mItem;

    // Example: after setItem only 0x1 is set, 0x1 & 0x3 is non-zero, and the text is rewritten; a
    // null item or entity gives null, which is written to the text view.
    if ((dirtyFlags & 0x3L) != 0) {

            // read item.query
            searchQuery = (item != null) ? item.getEntity() : null;

            // read item.query.displayName
            stringSearchQueryDisplayName = (searchQuery != null) ? searchQuery.getDisplayName() : null;
    }
    if ((0x3L & dirtyFlags) != 0) {
        TextViewBindingAdapter.setText(this.text, stringSearchQueryDisplayName);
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
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setItem(SearchItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((SearchItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
