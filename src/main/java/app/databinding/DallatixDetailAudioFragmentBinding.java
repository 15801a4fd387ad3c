/*
 * mapBindings fills eight slots from the inflated root: the root LinearLayout at 0 and the seven
 * player views found by id at 1 to 7. Each is cast into a field so other code can drive it.
 * inflate uses the default binding component. No expressions are bound, so the dirty flag is only
 * set by invalidation and cleared by the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.velrerix.xmission.R;

/**
 * Binding for dallatix_detail_audio_fragment: the sermon audio player (play/pause, rewind, forward, the position bar with its elapsed and total times, and the loading bar). No variables.
 */
public class DallatixDetailAudioFragmentBinding extends ViewDataBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each slot must match the index cast into the same view's field in the constructor.
    sViewsWithIds.put(R.id.dallatix_audio_play, 1);
    sViewsWithIds.put(R.id.dallatix_audio_rewind, 2);
    sViewsWithIds.put(R.id.dallatix_audio_forward, 3);
    sViewsWithIds.put(R.id.dallatix_audio_seek_bar, 4);
    sViewsWithIds.put(R.id.dallatix_audio_position, 5);
    sViewsWithIds.put(R.id.dallatix_audio_duration, 6);
    sViewsWithIds.put(R.id.dallatix_audio_loading, 7);
  }

  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final AppCompatImageView playButton;
  @NonNull
  public final AppCompatImageView rewindButton;
  @NonNull
  public final AppCompatImageView forwardButton;
  @NonNull
  public final AppCompatSeekBar seekBar;
  @NonNull
  public final AppCompatTextView positionText;
  @NonNull
  public final AppCompatTextView durationText;
  @NonNull
  public final ProgressBar loadingBar;

  /**
   * A value of -1 sets every bit, so the binding counts as pending until its first pass.
   */
  private long mDirtyFlags = -1;

  public DallatixDetailAudioFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots hold the root plus the seven ids; there are no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private DallatixDetailAudioFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.playButton = (AppCompatImageView) bindings[1];
    this.rewindButton = (AppCompatImageView) bindings[2];
    this.forwardButton = (AppCompatImageView) bindings[3];
    this.seekBar = (AppCompatSeekBar) bindings[4];
    this.positionText = (AppCompatTextView) bindings[5];
    this.durationText = (AppCompatTextView) bindings[6];
    this.loadingBar = (ProgressBar) bindings[7];
    // Clears the binding tag mapBindings located the root by.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static DallatixDetailAudioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the parent's layout params apply, while the
    // caller adds the view itself.
    return ViewDataBinding.<DallatixDetailAudioFragmentBinding>inflateInternal(inflater, R.layout.dallatix_detail_audio_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag; requestRebind schedules the pass that clears it.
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
    // The layout has no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so nothing marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
