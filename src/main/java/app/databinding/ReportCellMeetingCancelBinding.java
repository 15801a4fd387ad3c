/*
 * Typed references for a form screen with a free-text input, a dropdown, a save button, three text
 * views, a coordinator layout and an included layout bound as ToolbarBinding2. It also holds a
 * bindable ReportCellMeetingCancelViewModel, given through setViewModel and implemented by the
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ReportCellMeetingCancelBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * inputText and inputLayout are separate references. TextInputLayout calls such as setError go
   * to inputLayout, while text reads and writes go to inputText.
   */
  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * An AutoCompleteTextView takes its choices from an adapter set with setAdapter, which this
   * binding does not do itself.
   */
  @NonNull
  public final AutoCompleteTextView dropdown;

  @NonNull
  public final TextInputLayout dropdownLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  /**
   * A nested binding of an included layout; its views are reached through includedLayout's own
   * fields.
   */
  @NonNull
  public final ToolbarBinding2 includedLayout;

  @Bindable
  public ReportCellMeetingCancelViewModel mViewModel;

  /**
   * title, label1 and label2 share TextView, and inputLayout and dropdownLayout share
   * TextInputLayout. The order of these arguments alone decides which field holds which view.
   */
  public ReportCellMeetingCancelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, MaterialButton saveButton,
      TextInputEditText inputText, TextInputLayout inputLayout, AutoCompleteTextView dropdown,
      TextInputLayout dropdownLayout, CoordinatorLayout coordinator, TextView label1, TextView label2,
      ToolbarBinding2 includedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.saveButton = saveButton;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.dropdown = dropdown;
    this.dropdownLayout = dropdownLayout;
    this.coordinator = coordinator;
    this.label1 = label1;
    this.label2 = label2;
    this.includedLayout = includedLayout;
  }

  /**
   * The annotation accepts null; the concrete subclass decides how the model reaches the form.
   */
  public abstract void setViewModel(@Nullable ReportCellMeetingCancelViewModel viewModel);
}
