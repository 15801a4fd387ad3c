/*
 * Keeps typed handles to the views of one series list row, including the star widget and rounded
 * image views, plus the model bound to them. A row is created through inflate, the concrete
 * subclass passes the views in through the constructor, and the model is supplied through the
 * abstract setSeriesModel. getSeriesModel simply reads the mSeriesModel field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListModel;
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;

/**
 * Binding for one entry in the dallatix series list, bound from a DallatixSeriesListModel.
 */
public abstract class DallatixSeriesListItemBinding extends ViewDataBinding {
  public final AppCompatImageView coverImage;

  public final AppCompatImageView shareIcon;

  public final AppCompatImageView playIcon;

  public final AppCompatTextView titleView;

  /**
   * This LinearLayout field named root is separate from the _root View passed to super; the
   * constructor takes it as its own argument.
   */
  public final LinearLayout root;

  public final AppCompatTextView subtitleView;

  public final SmallGroupStarComponent starComponent;

  public final RoundCornerImageView thumbnailView;

  public final AppCompatTextView countView;

  public final RoundCornerImageView photoView;

  /**
   * Read back by getSeriesModel; the constructor leaves it unset, so it is null until something
   * assigns it.
   */
  public DallatixSeriesListModel mSeriesModel;

  /**
   * The parameter order differs from the field order, so a subclass must pass the views in exactly
   * this sequence, with root first and photoView last.
   */
  public DallatixSeriesListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root, AppCompatImageView coverImage,
      AppCompatImageView shareIcon, AppCompatImageView playIcon, AppCompatTextView titleView,
      AppCompatTextView subtitleView, SmallGroupStarComponent starComponent,
      RoundCornerImageView thumbnailView, AppCompatTextView countView,
      RoundCornerImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.coverImage = coverImage;
    this.shareIcon = shareIcon;
    this.playIcon = playIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.starComponent = starComponent;
    this.thumbnailView = thumbnailView;
    this.countView = countView;
    this.photoView = photoView;
  }

  /**
   * Returns the field directly, with no copy and no null check.
   */
  public DallatixSeriesListModel getSeriesModel() {
    return mSeriesModel;
  }

  public abstract void setSeriesModel(DallatixSeriesListModel seriesModel);

  public static DallatixSeriesListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so the caller needs no binding component
    // of its own.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DallatixSeriesListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Binds to the dallatix_series_list_alternative_item layout; the binding returned is the one
    // registered for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dallatix_series_list_alternative_item, root, attachToRoot, component);
  }
}
