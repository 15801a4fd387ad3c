/*
 * Wires the live video controls layout. mapBindings fills 34 slots: the quick actions row (slot 1)
 * gets six included live_quick_action bindings in slots 2-7, and the views with ids fill slots
 * 8-33, which the constructor passes to the superclass or assigns to the exomedia-prefixed and
 * button fields. The layout has no expressions, so the two setters only store a value and set a
 * dirty bit, and executeBindings just clears the bits and flushes the included bindings. Every
 * pass over the quick actions goes through quickActions(), which skips any slot the mapper left
 * null, so invalidation, pending checks, lifecycle and binding all see the same set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel;
import br.com.velrerix.xmission.BR;
import br.com.velrerix.xmission.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of live_detail_video_controls: the root (slot 0), the quick actions row (slot 1, tagged
 * binding_1) with its six included quick actions (slots 2-7) and the views found by id (the
 * ExoMedia-style controls LiveVideoControls drives: slots 23-33). The two
 * variables are stored for the controls; no expression of the layout reads them.
 */
public class LiveDetailVideoControlsBinding2 extends LiveDetailVideoControlsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 34 slots: the root, the row, six includes and 26 views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(34);
    // The six includes sit inside slot 1, and each gets its own slot, 2 to 7, in the same order as
    // the layout names.
    sIncludes.setIncludes(1,
        new String[] {"live_quick_action", "live_quick_action", "live_quick_action",
            "live_quick_action", "live_quick_action", "live_quick_action"},
        new int[] {2, 3, 4, 5, 6, 7},
        new int[] {R.layout.live_quick_action, R.layout.live_quick_action, R.layout.live_quick_action,
            R.layout.live_quick_action, R.layout.live_quick_action, R.layout.live_quick_action});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fullscreen_button, 8);
    sViewsWithIds.put(R.id.settings_button, 9);
    sViewsWithIds.put(R.id.share_button, 10);
    sViewsWithIds.put(R.id.back_button, 11);
    sViewsWithIds.put(R.id.top_layout, 12);
    sViewsWithIds.put(R.id.bottom_layout, 13);
    sViewsWithIds.put(R.id.controls_layout, 14);
    sViewsWithIds.put(R.id.preview_image, 15);
    sViewsWithIds.put(R.id.cast_button, 16);
    sViewsWithIds.put(R.id.progress_layout, 17);
    sViewsWithIds.put(R.id.time_view, 18);
    sViewsWithIds.put(R.id.seek_bar, 19);
    sViewsWithIds.put(R.id.speed_button, 20);
    sViewsWithIds.put(R.id.speed_scroll_view, 21);
    sViewsWithIds.put(R.id.duration_view, 22);
    sViewsWithIds.put(R.id.exomedia_controls_video_loading, 23);
    sViewsWithIds.put(R.id.exomedia_controls_interactive_container, 24);
    sViewsWithIds.put(R.id.exomedia_controls_play_pause_btn, 25);
    sViewsWithIds.put(R.id.exomedia_controls_text_container, 26);
    sViewsWithIds.put(R.id.exomedia_controls_overlay, 27);
    sViewsWithIds.put(R.id.exomedia_controls_interactive_buttons, 28);
    sViewsWithIds.put(R.id.full_screen_button, 29);
    sViewsWithIds.put(R.id.accept_jesus_button, 30);
    sViewsWithIds.put(R.id.donation_button, 31);
    sViewsWithIds.put(R.id.ask_for_prayer_button, 32);
    sViewsWithIds.put(R.id.title_text, 33);
  }

  /** Dirty flags: 0x1 view model, 0x2 video controls, 0x4 the whole binding. */
  private long mDirtyFlags = -1;

  public LiveDetailVideoControlsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }

  private LiveDetailVideoControlsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields: nothing in this layout is observed, so onFieldChange never has
    // work to do.
    super(bindingComponent, root, 0,
        (MaterialButton) bindings[8],
        (MaterialButton) bindings[9],
        (MaterialButton) bindings[10],
        (ImageButton) bindings[11],
        (LinearLayout) bindings[12],
        (LinearLayout) bindings[13],
        (ConstraintLayout) bindings[14],
        (AppCompatImageView) bindings[15],
        (ImageButton) bindings[16],
        (LinearLayout) bindings[17],
        (TextView) bindings[18],
        (ProgressBar) bindings[19],
        (ImageButton) bindings[20],
        (HorizontalScrollView) bindings[21],
        (LiveQuickActionBinding) bindings[2],
        (LiveQuickActionBinding) bindings[3],
        (LiveQuickActionBinding) bindings[4],
        (LiveQuickActionBinding) bindings[5],
        (LiveQuickActionBinding) bindings[6],
        (LiveQuickActionBinding) bindings[7],
        (TextView) bindings[22]);
    // These fields are assigned after the superclass constructor returns, from the same slot
    // array.
    exomediaControlsVideoLoading = (ProgressBar) bindings[23];
    exomediaControlsInteractiveContainer = (LinearLayout) bindings[24];
    exomediaControlsPlayPauseBtn = (ImageButton) bindings[25];
    exomediaControlsTextContainer = (LinearLayout) bindings[26];
    exomediaControlsOverlay = (View) bindings[27];
    exomediaControlsInteractiveButtons = (LinearLayout) bindings[28];
    fullScreenButton = (ImageButton) bindings[29];
    acceptJesusButton = (MaterialButton) bindings[30];
    donationButton = (MaterialButton) bindings[31];
    askForPrayerButton = (MaterialButton) bindings[32];
    titleText = (TextView) bindings[33];
    // Registering each quick action as contained ties its rebinds to this binding. This has to
    // follow the super call, because quickActions() reads inherited quickAction fields that the
    // super call receives.
    for (LiveQuickActionBinding quickAction : quickActions()) {
      setContainedBinding(quickAction);
    }
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    setRootTag(root);
    // Resets the all-ones initial flags to 0x4 and invalidates each quick action, so the first
    // pass rebinds everything.
    invalidateAll();
  }

  /** The included quick actions that a binding was made for (the app's mapper may have none for their layout). */
  private java.util.List<LiveQuickActionBinding> quickActions() {
    // Built fresh on each call from the six fields; when none are bound it returns an empty list
    // and callers do nothing.
    java.util.List<LiveQuickActionBinding> bound = new java.util.ArrayList<>();
    for (LiveQuickActionBinding quickAction : new LiveQuickActionBinding[] {quickAction1, quickAction2, quickAction3, quickAction4, quickAction5, quickAction6}) {
      if (quickAction != null) {
        bound.add(quickAction);
      }
    }
    return bound;
  }

  @Override
  public void setViewModel(@Nullable LiveDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setVideoControls(@Nullable RelativeLayout videoControls) {
    this.mVideoControls = videoControls;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.videoControls);
    super.requestRebind();
  }

  /**
   * Returns true only for the two declared variables; any other id returns false, so the caller
   * knows the layout does not use it. A value of the wrong type throws ClassCastException at the
   * cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((LiveDetailViewModel) variable);
      return true;
    }
    if (BR.videoControls == variableId) {
      setVideoControls((RelativeLayout) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    for (LiveQuickActionBinding quickAction : quickActions()) {
      quickAction.invalidateAll();
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding has bits set, or if any bound quick action still has work.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    for (LiveQuickActionBinding quickAction : quickActions()) {
      if (quickAction.hasPendingBindings()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The lifecycle owner is passed on so the included bindings follow the same owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    for (LiveQuickActionBinding quickAction : quickActions()) {
      quickAction.setLifecycleOwner(lifecycleOwner);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The dirty bits are cleared without being read because no view depends on either variable;
      // only the included bindings get flushed.
      mDirtyFlags = 0;
    }
    for (LiveQuickActionBinding quickAction : quickActions()) {
      executeBindingsOn(quickAction);
    }
  }
}
