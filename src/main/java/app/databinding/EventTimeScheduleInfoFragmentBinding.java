/*
 * Shows one schedule day taken from an EventDetailViewModel's contactData LiveData. setViewModel
 * marks bit 0x2 and requests a rebind. executeBindings observes contactData as local field 0, sets
 * the title from the day (formatted with the root's Context) and hands the day's schedule items to
 * the list. Each new value of contactData returns through onFieldChange, which marks bit 0x1 and
 * returns true so the binding runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ViewExtensionsKt;
import br.com.velrerix.presentation.event.model.ScheduleDayModel;
import br.com.velrerix.presentation.event.pages.detail.EventDetailViewModel;
import br.com.velrerix.xmission.R;

/**
 * Binding for event_time_schedule_info_fragment: the day picked in the detail's schedule
 * (EventDetailViewModel.contactData), its title and all its items in the list.
 */
public class EventTimeScheduleInfoFragmentBinding extends EventTimeScheduleBinding2 {

  /**
   * Slots 1 to 4 must match the constructor's casts. Slot 0, the root, is cast as the
   * ConstraintLayout contentLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_time_schedule_info_content, 1);
    sViewsWithIds.put(R.id.event_time_schedule_info_icon, 2);
    sViewsWithIds.put(R.id.event_time_schedule_info_title, 3);
    sViewsWithIds.put(R.id.event_time_schedule_info_recycler_view, 4);
  }

  private long mDirtyFlags = -1;

  public EventTimeScheduleInfoFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private EventTimeScheduleInfoFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    // One local field, used for the contactData registration.
    super(bindingComponent, root, 1, (ConstraintLayout) b[0], (LinearLayout) b[1], (AppCompatTextView) b[3],
        (RecyclerView) b[4], (AppCompatImageView) b[2]);
    contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable EventDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
    if (variable instanceof EventDetailViewModel) {
      setViewModel((EventDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    EventDetailViewModel viewModel = mViewModel;
    updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getContactData());
    ScheduleDayModel day = viewModel == null ? null : viewModel.getContactData().getValue();
    // A null view model or a null day passes null to the title.
    TextViewBindingAdapter.setText(scheduleTitle, day == null ? null : day.getScheduleInfoTitle(getRoot().getContext()));
    // With no day, the list keeps its previous items instead of being cleared.
    if (day != null) ViewExtensionsKt.setRecyclerItems(scheduleList, day.getScheduleItems());
  }
}
