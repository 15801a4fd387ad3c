/*
 * Binds an EventDetailViewModel to the event detail screen. The constructor casts the eleven
 * mapped slots, registers the included toolbar as a contained binding, and wires the Buy and
 * error-text taps to the current view model. executeBindings observes the view model's state
 * LiveData as local field 0, so each new Response reaches onFieldChange and sets a dirty bit. That
 * bit causes a pass, which uses the status to decide whether progress, error, fragments and the
 * Buy button are shown. Invalidating and checking for pending work also cover the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.velrerix.presentation.event.model.EventDetailModel;
import br.com.velrerix.presentation.event.pages.detail.EventDetailViewModel;
import br.com.velrerix.presentation.model.Status;
import br.com.velrerix.xmission.R;
import com.google.android.material.button.MaterialButton;
import data.response.Response;

/**
 * Binding for event_detail_activity: the toolbar, the four detail fragments' containers, a
 * progress bar while the event loads, an error text whose tap retries, and the Buy button, shown
 * once the event is loaded and takes registrations (it asks the view model, which applies the
 * login and registration-status gates).
 */
public class EventDetailActivityBinding extends ViewDataBinding {

  /**
   * Eleven slots in all; the include entry puts toolbar_default in slot 2, inside the view at slot
   * 1.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sIncludes.setIncludes(1, new String[] {"toolbar_default"}, new int[] {2}, new int[] {R.layout.toolbar_default});
    sViewsWithIds.put(R.id.event_detail_fragment, 3);
    sViewsWithIds.put(R.id.event_speakers_fragment, 4);
    sViewsWithIds.put(R.id.event_time_schedule_fragment, 5);
    sViewsWithIds.put(R.id.event_contact_fragment, 6);
    sViewsWithIds.put(R.id.event_detail_progress, 7);
    sViewsWithIds.put(R.id.event_detail_error_text, 8);
    sViewsWithIds.put(R.id.event_detail_buy_button, 9);
    sViewsWithIds.put(R.id.event_detail_fragments, 10);
  }

  @NonNull public final CoordinatorLayout eventDetailCoordinatorLayoutToHoldSnackbar;
  @NonNull public final ToolbarBinding2 toolbarDefault;
  @NonNull public final FrameLayout eventDetailFragment;
  @NonNull public final FrameLayout eventSpeakersFragment;
  @NonNull public final FrameLayout eventTimeScheduleFragment;
  @NonNull public final FrameLayout eventContactFragment;
  @NonNull public final ProgressBar progress;
  @NonNull public final TextView errorText;
  @NonNull public final MaterialButton buyButton;
  @NonNull private final View fragments;
  @Nullable private EventDetailViewModel mViewModel;
  private long mDirtyFlags = -1;

  public EventDetailActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private EventDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    // One local field is reserved for the observed state LiveData, which
    // updateLiveDataRegistration registers under id 0.
    super(bindingComponent, root, 1);
    this.eventDetailCoordinatorLayoutToHoldSnackbar = (CoordinatorLayout) b[0];
    this.eventDetailCoordinatorLayoutToHoldSnackbar.setTag(null);
    ((View) b[1]).setTag(null);
    this.toolbarDefault = (ToolbarBinding2) b[2];
    // This marks the toolbar as part of this binding; its own pass runs from executeBindings
    // through executeBindingsOn.
    setContainedBinding(this.toolbarDefault);
    this.eventDetailFragment = (FrameLayout) b[3];
    this.eventSpeakersFragment = (FrameLayout) b[4];
    this.eventTimeScheduleFragment = (FrameLayout) b[5];
    this.eventContactFragment = (FrameLayout) b[6];
    this.progress = (ProgressBar) b[7];
    this.errorText = (TextView) b[8];
    this.buyButton = (MaterialButton) b[9];
    this.fragments = (View) b[10];
    // Both listeners read mViewModel at tap time, so they follow a later setViewModel; with none
    // set a tap does nothing.
    this.buyButton.setOnClickListener(v -> { if (mViewModel != null) mViewModel.purchaseTicket(); });
    this.errorText.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onRetryClick(); });
    setRootTag(root);
    invalidateAll();
  }

  @Nullable
  public EventDetailViewModel getViewModel() {
    return mViewModel;
  }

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
    // The toolbar is invalidated as well, so its pass reruns together with this one.
    toolbarDefault.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) return true;
    }
    // Pending work in the toolbar also counts, so this returns false only when both bindings are
    // clean.
    return toolbarDefault.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The id is ignored: any EventDetailViewModel is accepted, and null or any other type is
    // refused.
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

  private static void show(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    EventDetailViewModel viewModel = mViewModel;
    // Registration runs on every pass, so after setViewModel the observer moves to the new view
    // model's LiveData; a null view model drops the old registration.
    updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getState());
    // A null view model, a null Response or null data all become null here, and then progress,
    // error, fragments and Buy are all hidden.
    Response<EventDetailModel> state = viewModel == null ? null : viewModel.getState().getValue();
    Status status = state == null ? null : state.getStatus();
    EventDetailModel detail = state == null ? null : state.getData();
    // At most one of these three shows: LOADING shows progress and hides the error text and
    // fragments, and an unknown or null status hides all three.
    show(progress, status == Status.LOADING);
    show(errorText, status == Status.ERROR);
    show(fragments, status == Status.SUCCESS);
    // Buy needs SUCCESS, present data and getHasInscriptions exactly TRUE; a null Boolean counts
    // as false.
    show(buyButton, status == Status.SUCCESS && detail != null && Boolean.TRUE.equals(detail.getHasInscriptions()));
    executeBindingsOn(toolbarDefault);
  }
}
