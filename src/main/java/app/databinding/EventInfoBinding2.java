/*
 * Abstract base for a schedule item binding. It keeps the item in a public field and leaves
 * setItem to a concrete subclass. inflate has the data binding library build that subclass for
 * event_detail_time_schedule_action_item with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.velrerix.presentation.event.model.ScheduleItemModel;
import br.com.velrerix.xmission.R;

/** Base of the binding for event_detail_time_schedule_action_item: one schedule item of a day. */
public abstract class EventInfoBinding2 extends ViewDataBinding {
  /**
   * Nothing here assigns it, so getItem returns null until a subclass or other code does.
   */
  @Nullable public ScheduleItemModel item;

  protected EventInfoBinding2(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setItem(@Nullable ScheduleItemModel item);

  @Nullable
  public ScheduleItemModel getItem() {
    return item;
  }

  @NonNull
  public static EventInfoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<EventInfoBinding2>inflateInternal(inflater, R.layout.event_detail_time_schedule_action_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
