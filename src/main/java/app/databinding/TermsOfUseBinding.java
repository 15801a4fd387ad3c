/*
 * Binding base for the terms of use screen. It keeps the acceptance checkbox and button, the terms
 * title and list, and the included toolbar binding, plus a TermsOfUseFragment set through
 * setFragment. inflate always loads the fragment layout detached, with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.presentation.termsofuse.TermsOfUseFragment;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

public abstract class TermsOfUseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox acceptCheckBox;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final AppCompatTextView termsTitle;

  @NonNull
  public final RecyclerView termsList;

  @NonNull
  public final ToolbarBinding2 toolbarInclude;

  /**
   * Fragment stored through setFragment; it is null until set, and no getter is declared for it
   * here.
   */
  public TermsOfUseFragment mFragment;

  public TermsOfUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox acceptCheckBox, MaterialButton acceptButton, AppCompatTextView termsTitle,
      RecyclerView termsList, ToolbarBinding2 toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptCheckBox = acceptCheckBox;
    this.acceptButton = acceptButton;
    this.termsTitle = termsTitle;
    this.termsList = termsList;
    this.toolbarInclude = toolbarInclude;
  }

  public abstract void setFragment(@Nullable TermsOfUseFragment fragment);

  /**
   * Delegates with the default DataBindingComponent.
   */
  @NonNull
  public static TermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; it passes no parent and false for attach, so the root comes back detached
   * for the caller to use.
   */
  @NonNull
  @Deprecated
  public static TermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TermsOfUseBinding>inflateInternal(inflater, R.layout.fragment_terms_of_use, null, false, component);
  }
}
