/*
 * Binding base for the cell meeting report registration observation screen. It holds the root and
 * content layouts, the title and subtitle, a save button, a PowerfulRecyclerView and an
 * empty-state text, plus the ReportCellMeetingRegisterViewModel that subclasses bind through
 * setViewModel. inflate always loads the observation fragment layout with no parent and
 * unattached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

public abstract class ReportCellMeetingRegisterBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final PowerfulRecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  /**
   * View model stored for binding; it is null until set.
   */
  public ReportCellMeetingRegisterViewModel mViewModel;

  public ReportCellMeetingRegisterBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView titleText,
      MaterialButton saveButton, LinearLayout contentLayout, TextView subtitleText,
      PowerfulRecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable ReportCellMeetingRegisterViewModel viewModel);

  /**
   * Supplies the default DataBindingComponent and delegates.
   */
  @NonNull
  public static ReportCellMeetingRegisterBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; with a null parent and attachToRoot false, the root view is returned on
   * its own for the caller to place.
   */
  @NonNull
  @Deprecated
  public static ReportCellMeetingRegisterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportCellMeetingRegisterBinding2>inflateInternal(inflater, R.layout.report_cell_meeting_register_observation_fragment, null, false, component);
  }
}
