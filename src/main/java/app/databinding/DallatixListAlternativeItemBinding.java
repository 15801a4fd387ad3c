/*
 * Data-binding holder for the list item layout R.layout.dallatix_list_alternative_item. It keeps
 * final references to the item's row layout, thumbnail, share and play icons, title, subtitle and
 * date texts, star component and two rounded images, plus the DallatixListModel bound to them.
 * Callers obtain an instance through inflate, which hands the inflater, an optional parent and the
 * layout id to ViewDataBinding.inflateInternal, and then push a model in through setModel. The
 * concrete subclass supplies setModel and decides how the model reaches the views.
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
import br.com.velrerix.presentation.dallatix.fragments.dallatix_list.DallatixListModel;
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;

public abstract class DallatixListAlternativeItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final SmallGroupStarComponent starComponent;

  @NonNull
  public final RoundCornerImageView imageOne;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final RoundCornerImageView imageTwo;

  /**
   * Model last stored for this item; it is null until one is set, and getModel returns it as is.
   */
  public DallatixListModel mModel;

  public DallatixListAlternativeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, AppCompatImageView thumbnail,
      AppCompatImageView shareIcon, AppCompatImageView playIcon, AppCompatTextView titleText,
      AppCompatTextView subtitleText, SmallGroupStarComponent starComponent,
      RoundCornerImageView imageOne, AppCompatTextView dateText, RoundCornerImageView imageTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.thumbnail = thumbnail;
    this.shareIcon = shareIcon;
    this.playIcon = playIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.starComponent = starComponent;
    this.imageOne = imageOne;
    this.dateText = dateText;
    this.imageTwo = imageTwo;
  }

  @Nullable
  public DallatixListModel getModel() {
    return mModel;
  }

  /**
   * Abstract here; the concrete binding defines how a new model is stored and applied to the
   * views.
   */
  public abstract void setModel(@Nullable DallatixListModel model);

  /**
   * Supplies DataBindingUtil's default component, so callers without a custom component pass only
   * the inflater, an optional parent and the attach flag.
   */
  @NonNull
  public static DallatixListAlternativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit, possibly null component. The inflated row is added
   * to root only when root is non-null and attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static DallatixListAlternativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DallatixListAlternativeItemBinding>inflateInternal(inflater, R.layout.dallatix_list_alternative_item, root, attachToRoot, component);
  }
}
