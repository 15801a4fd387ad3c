/*
 * Gives typed access to the views of one selectable filter item and to a bindable filter model
 * that the concrete subclass renders. The three-argument inflate adds the default binding
 * component and forwards to the four-argument form, which builds the views through
 * ViewDataBinding.inflateInternal. The constructor then stores each view in a final field, and
 * setFilter supplies the model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.dallatix.pages.filter.DallatixSeriesFilterModel;
import br.com.velrerix.xmission.R;

public abstract class DallatixSeriesFilterSelectableItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final LinearLayoutCompat selectedLayout;

  @NonNull
  public final LinearLayoutCompat unselectedLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  /**
   * Null until a filter has been stored; the concrete subclass fills it through setFilter.
   */
  @Bindable
  public DallatixSeriesFilterModel mFilter;

  /**
   * selectedLayout and unselectedLayout share a type, as do titleText and countText. The subclass
   * must pass them in exactly this order, or the fields point at the wrong views.
   */
  public DallatixSeriesFilterSelectableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundCornerImageView image, LinearLayoutCompat selectedLayout,
      LinearLayoutCompat unselectedLayout, TextView titleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.selectedLayout = selectedLayout;
    this.unselectedLayout = unselectedLayout;
    this.titleText = titleText;
    this.countText = countText;
  }

  /**
   * Null is accepted. What the item shows for a null filter is decided by the subclass.
   */
  public abstract void setFilter(@Nullable DallatixSeriesFilterModel filter);

  @NonNull
  public static DallatixSeriesFilterSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, attachToRoot decides whether the new view is added to it at once. In a
    // RecyclerView adapter the usual call passes the parent and false, and the list attaches the
    // row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards root, attachToRoot and component unchanged to inflation of
   * dallatix_series_filter_selectable_item.
   */
  @NonNull
  @Deprecated
  public static DallatixSeriesFilterSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DallatixSeriesFilterSelectableItemBinding>inflateInternal(inflater, R.layout.dallatix_series_filter_selectable_item, root, attachToRoot, component);
  }
}
