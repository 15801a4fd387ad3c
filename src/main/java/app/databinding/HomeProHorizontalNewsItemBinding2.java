/*
 * Gives typed access to the news card's cover, star, title and summary without binding any data.
 * The public constructor maps the five views, and the private one passes them to the superclass.
 * The dirty flag only records that a pass is pending: invalidateAll sets 0x1 and executeBindings
 * clears it, so hasPendingBindings is false again after each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;

/**
 * Binds home_pro_horizontal_news_item, a news card of the home's horizontal row: the card (root),
 * cover, exclusive-content star, title and summary; no variables.
 */
public class HomeProHorizontalNewsItemBinding2 extends HomeProHorizontalNewsItemBinding {
  /**
   * mapBindings fills slots 1 to 4 by id; slot 0 is the root, which the constructor casts to
   * CardView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.item_home_horizontal_news_img_cover, 1);
    sViewsWithIds.put(R.id.item_home_horizontal_news_exclusive_content, 2);
    sViewsWithIds.put(R.id.item_home_horizontal_news_txt_title, 3);
    sViewsWithIds.put(R.id.item_home_horizontal_news_txt_description, 4);
  }

  public long mDirtyFlags;

  public HomeProHorizontalNewsItemBinding2(@Nullable DataBindingComponent bindingComponent, View root) {
    // Five slots and no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private HomeProHorizontalNewsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[1],
        (SmallGroupStarComponent) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    // Clears the card's layout tag once it is mapped, before setRootTag links this binding to the
    // root.
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing depends on data, so a pass only clears the pending bit.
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
