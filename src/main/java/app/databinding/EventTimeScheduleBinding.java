/*
 * Base type for the schedule-fragment binding, holding its title and list views as public fields.
 * inflate loads event_time_schedule_fragment with no parent and the default DataBindingComponent.
 * The data-binding runtime creates the concrete subclass, whose constructor supplies these two
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.velrerix.xmission.R;

/** Base of the binding for event_time_schedule_fragment: a section title over the list of the event's schedule, one row per day. */
public abstract class EventTimeScheduleBinding extends ViewDataBinding {
  @NonNull public final AppCompatTextView titleView;
  @NonNull public final RecyclerView recyclerView;

  protected EventTimeScheduleBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatTextView titleView, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static EventTimeScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<EventTimeScheduleBinding>inflateInternal(inflater, R.layout.event_time_schedule_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
