/*
 * Fills one schedule-day row from a ScheduleDayModel. setScheduleDay stores the model, marks bit
 * 0x1 and requests a rebind, and executeBindings writes the day's date into the title. The day's
 * item list is exposed through the base class but is never given items or an adapter by this
 * binding. No LiveData is observed, so the title changes only when a model is set or the binding
 * is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import br.com.velrerix.presentation.event.model.ScheduleDayModel;
import br.com.velrerix.xmission.R;

/** Binding for event_time_schedule_day_item: a schedule day's title over its item list. */
public class EventTimeScheduleDayItemBinding extends EventTimeScheduleDayBinding {

  /**
   * Slot numbers must match the indexes cast in the constructor: 1 for the title and 2 for the
   * list.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_time_schedule_day_title, 1);
    sViewsWithIds.put(R.id.event_time_schedule_day_recycler_view, 2);
  }

  private long mDirtyFlags = -1;

  public EventTimeScheduleDayItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private EventTimeScheduleDayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because this binding observes nothing.
    super(bindingComponent, root, 0, (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setScheduleDay(@Nullable ScheduleDayModel scheduleDay) {
    this.mScheduleDay = scheduleDay;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variable instanceof ScheduleDayModel) {
      setScheduleDay((ScheduleDayModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so field changes never occur and are never handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    ScheduleDayModel day = mScheduleDay;
    // A null day passes null to the title.
    TextViewBindingAdapter.setText(titleView, day == null ? null : day.getDate());
  }
}
