/*
 * Wraps the views of a highlighted event item, such as its date, title and subtitle texts, image
 * views, an icon, a star widget and a counter, together with the EventHighlightedModel they
 * display. Instances come from inflate, and data reaches them through setEventModel, which a
 * concrete subclass supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.event.model.EventHighlightedModel;
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;

public abstract class EventHighlightedItemBinding extends ViewDataBinding {
  public final AppCompatTextView dateView;

  public final RoundCornerImageView imageView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView titleView;

  public final SmallGroupStarComponent starComponent;

  public final AppCompatTextView subtitleView;

  public final RoundCornerImageView thumbnailView;

  public final TextView counterView;

  /**
   * Unlike the view fields it is mutable and starts null; no getter is declared here, so callers
   * read the field itself.
   */
  public EventHighlightedModel mEventModel;

  /**
   * Views arrive as constructor arguments and are stored in final fields, so they cannot be
   * swapped after construction.
   */
  public EventHighlightedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dateView, RoundCornerImageView imageView, AppCompatImageView iconView,
      AppCompatTextView titleView, SmallGroupStarComponent starComponent,
      AppCompatTextView subtitleView, RoundCornerImageView thumbnailView, TextView counterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.imageView = imageView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.starComponent = starComponent;
    this.subtitleView = subtitleView;
    this.thumbnailView = thumbnailView;
    this.counterView = counterView;
  }

  /**
   * Abstract: the concrete subclass decides how the event model reaches the views.
   */
  public abstract void setEventModel(EventHighlightedModel eventModel);

  public static EventHighlightedItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so the caller needs none.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventHighlightedItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates event_highlighted_item under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.event_highlighted_item, root, attachToRoot, component);
  }
}
