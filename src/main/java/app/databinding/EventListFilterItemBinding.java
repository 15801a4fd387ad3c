/*
 * Binding for one event filter entry: a rounded image, a container and a label, plus an
 * EventFilter model set through the abstract setEventFilter. The inflate pair matches the other
 * item bindings, and the three-argument form uses the default binding component so callers can
 * create items inside a parent view group.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.event.pages.filter.EventFilter;
import br.com.velrerix.xmission.R;

public abstract class EventListFilterItemBinding extends ViewDataBinding {
  public final RoundCornerImageView filterImage;

  public final LinearLayoutCompat filterContainer;

  public final TextView filterLabel;

  /**
   * Public and mutable; it is null until a filter is assigned.
   */
  public EventFilter mEventFilter;

  public EventListFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView filterImage, LinearLayoutCompat filterContainer, TextView filterLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterImage = filterImage;
    this.filterContainer = filterContainer;
    this.filterLabel = filterLabel;
  }

  public abstract void setEventFilter(EventFilter eventFilter);

  public static EventListFilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventListFilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing a parent with attachToRoot false gives the item that parent's layout parameters
    // while leaving attachment to the caller.
    return ViewDataBinding.<EventListFilterItemBinding>inflateInternal(inflater, R.layout.event_list_filter_item, root, attachToRoot, component);
  }
}
