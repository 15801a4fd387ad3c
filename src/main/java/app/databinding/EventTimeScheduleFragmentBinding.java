/*
 * Concrete binding for the schedule fragment's layout that holds no variables. It only maps the
 * title and list views into the base fields. setVariable accepts nothing and executeBindings just
 * clears the dirty flags, so all content must be set on the views directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.velrerix.xmission.R;

/** Binding for event_time_schedule_fragment: a section title over the list of the event's schedule, one row per day (the fragment fills the list). */
public class EventTimeScheduleFragmentBinding extends EventTimeScheduleBinding {

  /**
   * Slot 1 holds the title and slot 2 the list, matching the casts in the constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_time_schedule_title, 1);
    sViewsWithIds.put(R.id.event_time_schedule_recycler_view, 2);
  }

  private long mDirtyFlags = -1;

  public EventTimeScheduleFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private EventTimeScheduleFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because nothing is observed.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (RecyclerView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // This layout declares no variable, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flags are reset. With nothing bound, the pending state ends after the first pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
