/*
 * Data-binding holder for the series list item layout R.layout.dallatix_series_list_item. It keeps
 * final references to the row layout, title and count texts, three image views, a star component,
 * cover and banner images, and the DallatixSeriesListModel set through setModel. inflate passes
 * the inflater, optional parent and layout id to ViewDataBinding.inflateInternal, and the concrete
 * subclass implements setModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListModel;
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;

public abstract class DallatixSeriesListItemBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final SmallGroupStarComponent starComponent;

  @NonNull
  public final RoundCornerImageView coverImage;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final RoundCornerImageView bannerImage;

  /**
   * Series model stored for binding; it is null until one is set, and getModel returns this field
   * directly.
   */
  public DallatixSeriesListModel mModel;

  public DallatixSeriesListItemBinding3(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, AppCompatTextView titleText,
      AppCompatImageView image1, AppCompatImageView image2, AppCompatImageView image3,
      SmallGroupStarComponent starComponent, RoundCornerImageView coverImage,
      AppCompatTextView countText, RoundCornerImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.starComponent = starComponent;
    this.coverImage = coverImage;
    this.countText = countText;
    this.bannerImage = bannerImage;
  }

  @Nullable
  public DallatixSeriesListModel getModel() {
    return mModel;
  }

  /**
   * Abstract; the concrete binding decides how the model is kept and pushed to the item views.
   */
  public abstract void setModel(@Nullable DallatixSeriesListModel model);

  /**
   * Convenience form that fills in DataBindingUtil's default component, so the caller gives only
   * the inflater, the parent and the attach flag.
   */
  @NonNull
  public static DallatixSeriesListItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component. When root is null, no parent layout params
   * apply and the returned binding's root stands alone.
   */
  @NonNull
  @Deprecated
  public static DallatixSeriesListItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DallatixSeriesListItemBinding3>inflateInternal(inflater, R.layout.dallatix_series_list_item, root, attachToRoot, component);
  }
}
