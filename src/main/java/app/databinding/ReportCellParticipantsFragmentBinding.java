/*
 * Gives the meeting participants screen typed access to its save, add and cancel buttons, two
 * layouts, the participants list and an empty text, and carries the register view model.
 * getViewModel returns whatever was last assigned, and setViewModel is left to a concrete
 * subclass. Inflation uses inflateInternal with no parent and no attachment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

public abstract class ReportCellParticipantsFragmentBinding extends ViewDataBinding {
  public final MaterialButton saveButton;

  public final LinearLayout topLayout;

  public final PowerfulRecyclerView participantsList;

  public final MaterialButton addButton;

  public final LinearLayout bottomLayout;

  public final MaterialButton cancelButton;

  public final TextView emptyText;

  /**
   * Null until assigned; getViewModel hands it back without a null check.
   */
  public ReportCellMeetingRegisterViewModel mViewModel;

  /**
   * Three MaterialButton parameters (save, add and cancel) and two LinearLayout parameters share
   * types, so their order must match the layout's views exactly.
   */
  public ReportCellParticipantsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton saveButton, LinearLayout topLayout,
      PowerfulRecyclerView participantsList, MaterialButton addButton, LinearLayout bottomLayout,
      MaterialButton cancelButton, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.topLayout = topLayout;
    this.participantsList = participantsList;
    this.addButton = addButton;
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.emptyText = emptyText;
  }

  public ReportCellMeetingRegisterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ReportCellMeetingRegisterViewModel viewModel);

  public static ReportCellParticipantsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportCellParticipantsFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // The returned root has no parent, so the caller must attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.report_cell_meeting_register_participants_fragment, null, false, component);
  }
}
