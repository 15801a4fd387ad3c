/*
 * Describes the live video control overlay: top and bottom bars with back, cast, share, settings,
 * speed and fullscreen controls, a progress area, a preview image and six nested quick action
 * bindings. It also declares a second set of non-final fields for the ExoMedia control views and
 * screen buttons, which this constructor leaves null. The view model and the RelativeLayout of
 * video controls live in mutable fields that the getters read directly, and the matching setters
 * are abstract.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.live.detail.LiveDetailViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class LiveDetailVideoControlsBinding extends ViewDataBinding {
  public final MaterialButton fullscreenButton;

  public final MaterialButton settingsButton;

  public final MaterialButton shareButton;

  public final ImageButton backButton;

  public final LinearLayout topLayout;

  public final LinearLayout bottomLayout;

  public final ConstraintLayout controlsLayout;

  public final AppCompatImageView previewImage;

  public final ImageButton castButton;

  public final LinearLayout progressLayout;

  public final TextView timeView;

  public final ProgressBar seekBar;

  public final ImageButton speedButton;

  public final HorizontalScrollView speedScrollView;

  /**
   * Each quick action is a nested LiveQuickActionBinding object, so its views are reached through
   * that binding rather than directly.
   */
  public final LiveQuickActionBinding quickAction1;

  public final LiveQuickActionBinding quickAction2;

  public final LiveQuickActionBinding quickAction3;

  public final LiveQuickActionBinding quickAction4;

  public final LiveQuickActionBinding quickAction5;

  public final LiveQuickActionBinding quickAction6;

  public final TextView durationView;

  /** The views LiveVideoControls drives (ExoMedia's control ids and the screen buttons), set by the concrete binding. */
  public ProgressBar exomediaControlsVideoLoading;
  /**
   * These fields are not final and the constructor never assigns them, so they stay null until
   * something sets them.
   */
  public LinearLayout exomediaControlsInteractiveContainer;
  public ImageButton exomediaControlsPlayPauseBtn;
  public LinearLayout exomediaControlsTextContainer;
  public View exomediaControlsOverlay;
  public LinearLayout exomediaControlsInteractiveButtons;
  /**
   * fullScreenButton, an ImageButton, is a different field from the MaterialButton
   * fullscreenButton; the two names differ only in letter case.
   */
  public ImageButton fullScreenButton;
  public MaterialButton acceptJesusButton;
  public MaterialButton donationButton;
  public MaterialButton askForPrayerButton;
  public TextView titleText;

  /**
   * Read by getViewModel; starts null.
   */
  public LiveDetailViewModel mViewModel;

  /**
   * Holds the RelativeLayout returned by getVideoControls; it is not one of the constructor's
   * views.
   */
  public RelativeLayout mVideoControls;

  /**
   * Twenty-one views are passed in an order that mirrors the field declarations, and a subclass
   * must supply them in exactly this sequence.
   */
  public LiveDetailVideoControlsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton fullscreenButton, MaterialButton settingsButton,
      MaterialButton shareButton, ImageButton backButton, LinearLayout topLayout,
      LinearLayout bottomLayout, ConstraintLayout controlsLayout, AppCompatImageView previewImage,
      ImageButton castButton, LinearLayout progressLayout, TextView timeView, ProgressBar seekBar,
      ImageButton speedButton, HorizontalScrollView speedScrollView, LiveQuickActionBinding quickAction1,
      LiveQuickActionBinding quickAction2, LiveQuickActionBinding quickAction3, LiveQuickActionBinding quickAction4,
      LiveQuickActionBinding quickAction5, LiveQuickActionBinding quickAction6, TextView durationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullscreenButton = fullscreenButton;
    this.settingsButton = settingsButton;
    this.shareButton = shareButton;
    this.backButton = backButton;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.controlsLayout = controlsLayout;
    this.previewImage = previewImage;
    this.castButton = castButton;
    this.progressLayout = progressLayout;
    this.timeView = timeView;
    this.seekBar = seekBar;
    this.speedButton = speedButton;
    this.speedScrollView = speedScrollView;
    this.quickAction1 = quickAction1;
    this.quickAction2 = quickAction2;
    this.quickAction3 = quickAction3;
    this.quickAction4 = quickAction4;
    this.quickAction5 = quickAction5;
    this.quickAction6 = quickAction6;
    this.durationView = durationView;
  }

  public abstract void setViewModel(LiveDetailViewModel viewModel);

  public LiveDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Returns the field as is, which is null until it is set.
   */
  public RelativeLayout getVideoControls() {
    return mVideoControls;
  }

  /**
   * Abstract, like setViewModel, so the concrete subclass controls what happens when the controls
   * layout is supplied.
   */
  public abstract void setVideoControls(RelativeLayout videoControls);

  public static LiveDetailVideoControlsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveDetailVideoControlsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Refers to R by its full package name, since this file does not import it, and inflates
    // live_detail_video_controls.
    return ViewDataBinding.inflateInternal(inflater, br.com.velrerix.xmission.R.layout.live_detail_video_controls, root, attachToRoot, component);
  }
}
