/*
 * Wraps the inflated news_item row and exposes its views as fields. The public constructor has the
 * data binding library map the view tree into a slot array, and the private one casts each slot
 * into its field. The static inflate builds the row from R.layout.news_item. The class declares no
 * variables and binds no data, so callers fill the views directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.smallgroup.widgets.tag_component.SmallGroupTagComponent;
import br.com.velrerix.xmission.R;

/**
 * Binds news_item, a row of the news list: the cover image in its container, the title, the
 * summary and the small-group tags.
 */
public class NewsItemBinding extends StaticLayoutBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed
   * because it holds the tagged root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.news_item_image_container, 1);
    sViewsWithIds.put(R.id.news_item_image, 2);
    sViewsWithIds.put(R.id.news_item_title, 3);
    sViewsWithIds.put(R.id.news_item_summary, 4);
    sViewsWithIds.put(R.id.news_item_small_groups_component, 5);
  }

  @NonNull public final ConstraintLayout container;
  @NonNull public final FrameLayout imageContainer;
  @NonNull public final ImageView image;
  @NonNull public final TextView title;
  @NonNull public final TextView summary;
  @NonNull public final SmallGroupTagComponent newsItemSmallGroupsComponent;

  public NewsItemBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root in slot 0 plus the five ids above. Passing null for the includes means
    // no included layouts are expected.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private NewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.container = (ConstraintLayout) bindings[0];
    // Clears the binding tag that mapBindings read from the root, so the tag no longer marks it as
    // unbound.
    this.container.setTag(null);
    this.imageContainer = (FrameLayout) bindings[1];
    this.image = (ImageView) bindings[2];
    this.title = (TextView) bindings[3];
    this.summary = (TextView) bindings[4];
    this.newsItemSmallGroupsComponent = (SmallGroupTagComponent) bindings[5];
    // Stores this binding on the root, so DataBindingUtil.getBinding(root) can find it later.
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, so no custom component is in play. With attachToParent
    // false, parent only supplies layout params for the row.
    return ViewDataBinding.<NewsItemBinding>inflateInternal(inflater, R.layout.news_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
