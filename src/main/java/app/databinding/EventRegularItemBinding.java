package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.EventSummaryModel;
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;

/**
 * Base binding for a regular event list row, holding eleven views and an EventSummaryModel.
 */
public abstract class EventRegularItemBinding extends ViewDataBinding {

  public final View background;
  public final AppCompatTextView titleView;
  public final TextView dateView;
  public final AppCompatImageView iconView;
  public final AppCompatImageView imageView;
  public final View topDivider;
  public final View bottomDivider;
  public final View clickArea;
  public final SmallGroupStarComponent starComponent;
  public final LinearLayout infoLayout;
  public final AppCompatTextView subtitleView;

  public EventSummaryModel mViewModel;

  /**
   * The order of the parameters here differs from the order the fields are declared in, so
   * subclasses must pass arguments in this parameter order.
   */
  public EventRegularItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, AppCompatTextView titleView, TextView dateView,
      AppCompatImageView iconView, AppCompatImageView imageView, View topDivider,
      View bottomDivider, View clickArea, SmallGroupStarComponent starComponent,
      LinearLayout infoLayout, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.titleView = titleView;
    this.dateView = dateView;
    this.iconView = iconView;
    this.imageView = imageView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.clickArea = clickArea;
    this.starComponent = starComponent;
    this.infoLayout = infoLayout;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(EventSummaryModel viewModel);

  public static EventRegularItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventRegularItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The root and attachToRoot are passed straight through, so a list adapter can inflate with
    // its parent without attaching.
    return (EventRegularItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_regular_item, root, attachToRoot, component);
  }
}
