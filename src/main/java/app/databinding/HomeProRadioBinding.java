/*
 * Binding base for the pro home radio screen. It exposes a root layout, five image views, two
 * labels and a progress bar, plus the HomeProRadioViewModel that concrete subclasses bind through
 * setViewModel. Construction only stores the views handed in. inflate loads the home pro radio
 * fragment layout with no parent and unattached, delegating to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.home.pro.HomeProRadioViewModel;
import br.com.velrerix.xmission.R;

public abstract class HomeProRadioBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView radioIcon1;

  @NonNull
  public final TextView label1;

  @NonNull
  public final AppCompatImageView radioIcon2;

  @NonNull
  public final AppCompatImageView radioIcon3;

  @NonNull
  public final TextView label2;

  @NonNull
  public final AppCompatImageView radioIcon4;

  @NonNull
  public final AppCompatImageView radioIcon5;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * View model stored for binding; it is null until set, and no getter is declared for it here.
   */
  public HomeProRadioViewModel mViewModel;

  public HomeProRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, AppCompatImageView radioIcon1, TextView label1,
      AppCompatImageView radioIcon2, AppCompatImageView radioIcon3, TextView label2,
      AppCompatImageView radioIcon4, AppCompatImageView radioIcon5, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.radioIcon1 = radioIcon1;
    this.label1 = label1;
    this.radioIcon2 = radioIcon2;
    this.radioIcon3 = radioIcon3;
    this.label2 = label2;
    this.radioIcon4 = radioIcon4;
    this.radioIcon5 = radioIcon5;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable HomeProRadioViewModel viewModel);

  /**
   * Convenience form that supplies the default DataBindingComponent.
   */
  @NonNull
  public static HomeProRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload whose component may be null; the root comes back detached because no
   * parent is passed.
   */
  @NonNull
  @Deprecated
  public static HomeProRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeProRadioBinding>inflateInternal(inflater, R.layout.home_pro_radio_fragment, null, false, component);
  }
}
