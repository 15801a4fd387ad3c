/*
 * Typed references to a screen with a title, a button, a progress bar, a radio group and two
 * labels. It also has two bindable variables, the fragment itself and its view model, each set
 * through an abstract setter that the concrete subclass implements. This lets the layout use both
 * objects as variables. The constructor passes the base state up and stores each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.CustomizableProgressBar;
import br.com.velrerix.presentation.download.fragments.download_limit.DownloadLimitFragment;
import br.com.velrerix.presentation.download.fragments.download_limit.DownloadLimitViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class DownloadLimitFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CustomizableProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * firstLabel and secondLabel share a type, so their order in the constructor decides which label
   * each field holds.
   */
  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  /**
   * Null until the subclass stores a fragment through setFragment.
   */
  @Bindable
  public DownloadLimitFragment mFragment;

  @Bindable
  public DownloadLimitViewModel mViewModel;

  public DownloadLimitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, MaterialButton button, CustomizableProgressBar progressBar,
      RadioGroup radioGroup, AppCompatTextView firstLabel, AppCompatTextView secondLabel) {
    // The base constructor must run first; the fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.button = button;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  /**
   * The annotation accepts null. The subclass decides what the layout does with the fragment
   * reference.
   */
  public abstract void setFragment(@Nullable DownloadLimitFragment fragment);

  /**
   * The annotation allows null. The concrete subclass decides how the view model reaches the
   * views.
   */
  public abstract void setViewModel(@Nullable DownloadLimitViewModel viewModel);
}
