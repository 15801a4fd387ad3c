/*
 * Binds a schedule action item, which has a single LinearLayout, to a ScheduleItemModel set
 * through setActionModel; instances come from the static inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.ScheduleItemModel;
import br.com.velrerix.xmission.R;

public abstract class EventTimeScheduleActionItemBinding extends ViewDataBinding {
  /**
   * The only view handle; this field named root is the LinearLayout, separate from the View passed
   * to super as _root.
   */
  public final LinearLayout root;

  /**
   * Mutable, and null until assigned.
   */
  public ScheduleItemModel mActionModel;

  public EventTimeScheduleActionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setActionModel(ScheduleItemModel actionModel);

  public static EventTimeScheduleActionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventTimeScheduleActionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Uses event_time_schedule_action_item and attaches to root only if attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.event_time_schedule_action_item, root, attachToRoot, component);
  }
}
