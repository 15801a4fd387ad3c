/*
 * Fills one schedule-item row from a ScheduleItemModel. setActionModel stores the model, marks bit
 * 0x1 and requests a rebind. executeBindings clears the flags and copies the model's time range
 * and label into the two text views, or null into both when no model is set. Nothing is observed,
 * so later changes inside the model show only after the model is set again or the binding is
 * invalidated.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import br.com.velrerix.presentation.event.model.ScheduleItemModel;

/** Binding for event_time_schedule_action_item: one schedule item's time range and label. */
public class EventTimeScheduleActionItemBinding2 extends EventTimeScheduleActionItemBinding {

  @NonNull private final TextView timeView;
  @NonNull private final TextView labelView;
  /**
   * Starts at -1 so the binding reports pending work until its first executeBindings.
   */
  private long mDirtyFlags = -1;

  public EventTimeScheduleActionItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root and the two text views. With no id table passed, mapBindings locates
    // them by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private EventTimeScheduleActionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
    // Clearing the tags that mapBindings used leaves the views' tags free once the lookup is done.
    this.root.setTag(null);
    this.timeView = (TextView) bindings[1];
    this.timeView.setTag(null);
    this.labelView = (TextView) bindings[2];
    this.labelView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setActionModel(@Nullable ScheduleItemModel actionModel) {
    this.mActionModel = actionModel;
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
    if (variable instanceof ScheduleItemModel) {
      setActionModel((ScheduleItemModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is ever registered here, so there is no field change to handle and this always
    // reports none.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    ScheduleItemModel item = mActionModel;
    TextViewBindingAdapter.setText(timeView, item == null ? null : item.getTimeRange());
    TextViewBindingAdapter.setText(labelView, item == null ? null : item.getLabel());
  }
}
