package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.dallatix.DallatixModel;

/**
 * Binding for a dallatix list item. It has no inflate helper, so it is built by whoever inflates its
 * layout.
 */
public abstract class DallatixItemBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public final ConstraintLayout itemLayout;

  public final AppCompatImageView playIcon;

  public final AppCompatImageView shareIcon;

  public final AppCompatImageView thumbnailView;

  /**
   * The model from setDallatixModel. It is null before the first call.
   */
  public DallatixModel mDallatixModel;

  /**
   * The constructor order differs from the field order. thumbnailView, shareIcon and playIcon are
   * all AppCompatImageView, so mixing them up would compile.
   */
  public DallatixItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, AppCompatImageView thumbnailView,
      AppCompatImageView shareIcon, AppCompatImageView playIcon, ConstraintLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.thumbnailView = thumbnailView;
    this.shareIcon = shareIcon;
    this.playIcon = playIcon;
    this.itemLayout = itemLayout;
  }

  /**
   * Should be set for each bound item before the next rebind.
   */
  public abstract void setDallatixModel(DallatixModel dallatixModel);
}
