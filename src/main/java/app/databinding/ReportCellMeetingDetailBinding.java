/*
 * Binds the cell meeting report detail screen to a ReportCellMeetingDetailViewModel. It observes
 * the view model's meeting LiveData and shows the location, contribution, observation, material,
 * and participant and visitor lists, plus a canceled section when the meeting is canceled. Model
 * or LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits under the lock, recomputes the derived values and writes the views in one pass.
 * Back, edit and material clicks go through PositionClickListener instances to onPositionClick,
 * which turns them into navigation requests on the view model.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;

import br.com.velrerix.domain.model.currency.Money;
import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailNavigationOption;
import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailViewModel;
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingMaterialUI;
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingMemberUI;
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

import java.util.List;

public class ReportCellMeetingDetailBinding extends ReportCellMeetingDetailBindingBase implements PositionClickListener.PositionClickCallback {

  /**
   * Slot table for mapBindings with 27 slots; the toolbar_default layout included under the view
   * in slot 1 is bound into slot 18.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views found only by id, mapped to slots 19 to 26; the other slots are filled through the
   * layout's binding tags or the include.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    sIncludes.setIncludes(
        1,
        new String[]{"toolbar_default"},
        new int[]{18},
        new int[]{R.layout.toolbar_default});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView2, 19);
    sViewsWithIds.put(R.id.report_cell_meeting_detail_normal_title, 20);
    sViewsWithIds.put(R.id.report_cell_meeting_detail_normal_participants_layout, 21);
    sViewsWithIds.put(R.id.report_cell_meeting_detail_normal_visitors_layout, 22);
    sViewsWithIds.put(R.id.report_cell_meeting_detail_normal_observation, 23);
    sViewsWithIds.put(R.id.report_cell_meeting_detail_normal_contribution, 24);
    sViewsWithIds.put(R.id.report_cell_meeting_detail_edit_button_separator, 25);
    sViewsWithIds.put(R.id.report_cell_meeting_detail_canceled_title, 26);
  }

  public final CoordinatorLayout coordinatorLayout;
  public final LinearLayout mainLayout;
  public final TextView emptyVisitorsView;
  public final ConstraintLayout canceledLayout;
  public final TextView emptyParticipantsView;
  /**
   * The three click listeners are created once and installed only on a full rebind (bit 0x8).
   */
  public final View.OnClickListener materialClickListener;
  public final View.OnClickListener backClickListener;
  public final View.OnClickListener editClickListener;
  // 0x1: toolbar, 0x2: meeting data, 0x4: view model, 0x8: full rebind
  public long mDirtyFlags;

  public ReportCellMeetingDetailBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and returns the views by slot, so the second
    // constructor can cast each entry.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  public ReportCellMeetingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed local fields: 0 for the toolbar binding and 1 for the meeting
    // LiveData, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (TextView) bindings[17]
        , (TextView) bindings[26]
        , (TextView) bindings[16]
        , (View) bindings[25]
        , (TextView) bindings[13]
        , (TextView) bindings[24]
        , (TextView) bindings[12]
        , (MaterialButton) bindings[14]
        , (LinearLayout) bindings[6]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[23]
        , (TextView) bindings[11]
        , (LinearLayoutCompat) bindings[21]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[20]
        , (TextView) bindings[3]
        , (LinearLayoutCompat) bindings[22]
        , (RecyclerView) bindings[9]
        , (ScrollView) bindings[19]
        , (ToolbarBinding2) bindings[18]
        );
    this.mDirtyFlags = -1L;
    // Each setTag(null) clears the binding tag that mapBindings used to find the view, leaving the
    // tag free for other code.
    this.cancelReasonTextView.setTag(null);
    this.canceledInfoView.setTag(null);
    this.backButton.setTag(null);
    this.contributionView.setTag(null);
    this.editButton.setTag(null);
    this.materialLayout.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.normalLayout.setTag(null);
    this.observationView.setTag(null);
    this.mainLayout = (LinearLayout) bindings[1];
    this.mainLayout.setTag(null);
    this.participantsRecyclerView.setTag(null);
    this.emptyVisitorsView = (TextView) bindings[10];
    this.emptyVisitorsView.setTag(null);
    this.canceledLayout = (ConstraintLayout) bindings[15];
    this.canceledLayout.setTag(null);
    this.materialLabel.setTag(null);
    this.materialThemeView.setTag(null);
    this.emptyParticipantsView = (TextView) bindings[8];
    this.emptyParticipantsView.setTag(null);
    this.locationView.setTag(null);
    this.visitorsRecyclerView.setTag(null);
    this.setContainedBinding(this.toolbarBinding);
    this.setRootTag(root);
    // The second argument is the source id passed back to onPositionClick: 1 for the material
    // layout, 2 for back, 3 for edit.
    this.materialClickListener = new PositionClickListener(this, 1);
    this.backClickListener = new PositionClickListener(this, 2);
    this.editClickListener = new PositionClickListener(this, 3);
    // Must run after every field is assigned, because it reads toolbarBinding and schedules the
    // first rebind.
    this.invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any other local field id, or any fieldId other than 0 in the handlers below, returns false
    // and leaves the flags unchanged.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarBinding2) object, fieldId);
      case 1 :
        return onChangeMeetingUi((LiveData<ReportCellMeetingUI>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(ToolbarBinding2 toolbar, int fieldId) {
    // fieldId 0 signals that the whole observed object changed; only then is 0x1 set so the
    // toolbar is rebound.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeMeetingUi(LiveData<ReportCellMeetingUI> meetingUi, int fieldId) {
    // Sets 0x2 when the meeting LiveData emits, which executeBindings treats like a view model
    // change.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The included toolbar gets the same owner, so its LiveData observations follow the same
    // lifecycle as this screen.
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Bits are copied and cleared under the lock, so a change that arrives during binding sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReportCellMeetingDetailViewModel viewModel = this.viewModel;
    // 0xe covers meeting data, view model and full rebind. A toolbar-only change (0x1) gives 0
    // here and goes straight to the toolbar rebind at the end. Example: setViewModel sets 0x4, and
    // 0x4 & 0xe = 0x4, so the meeting is read again.
    long viewModelDirtyFlags = dirtyFlags & 0xeL;
    String meetingUiObservation = null;
    String meetingUiCanceledInfo = null;
    boolean observationEmpty = false;
    boolean visitorsEmpty = false;
    List<ReportCellMeetingMemberUI> meetingUiParticipants = null;
    boolean meetingUiCanceled = false;
    String meetingUiLocation = null;
    List<ReportCellMeetingMemberUI> meetingUiVisitors = null;
    boolean participantsEmpty = false;
    boolean hasMaterial = false;
    String contributionText = null;
    boolean notCanceled = false;
    String materialTheme = null;
    String meetingUiCancelReason = null;
    boolean contributionEmpty = false;

    if (viewModelDirtyFlags != 0) {

        // read viewModel.getMeeting()
        LiveData<ReportCellMeetingUI> meetingUi = (viewModel != null) ? viewModel.getMeeting() : null;
        // Registers the current LiveData as local field 1, so its emissions reach
        // onChangeMeetingUi; with a null view model, null is registered instead.
        updateLiveDataRegistration(1, meetingUi);

        // read viewModel.getMeeting().getValue()
        ReportCellMeetingUI meetingUiData = (meetingUi != null) ? meetingUi.getValue() : null;

        Money meetingUiContribution = null;
        ReportCellMeetingMaterialUI meetingUiMaterial = null;
        // With no meeting value, every field keeps its default: no lists, not canceled, no
        // material and null texts.
        if (meetingUiData != null) {
            meetingUiContribution = meetingUiData.getContribution();
            meetingUiParticipants = meetingUiData.getParticipants();
            meetingUiMaterial = meetingUiData.getMaterial();
            meetingUiCanceled = meetingUiData.isCanceled();
            meetingUiLocation = meetingUiData.getLocationDisplay();
            meetingUiCancelReason = meetingUiData.getCancelReasonDisplay();
            meetingUiVisitors = meetingUiData.getVisitors();
            meetingUiObservation = meetingUiData.getObservation();
            meetingUiCanceledInfo = meetingUiData.getCancelReasonText();
        }

        contributionText = (meetingUiContribution != null) ? meetingUiContribution.toString() : null;
        // A null list counts as size 0, so a missing participants or visitors list shows the
        // matching empty view.
        int meetingUiParticipantsSize = (meetingUiParticipants != null) ? meetingUiParticipants.size() : 0;
        hasMaterial = (meetingUiMaterial != null);
        // The normal and canceled sections are driven by opposite flags, so exactly one of them is
        // set visible.
        notCanceled = !(meetingUiCanceled);
        observationEmpty = TextUtils.isEmpty(meetingUiObservation);
        if (viewModelDirtyFlags != 0) {
            dirtyFlags |= observationEmpty ? 0x80L : 0x40L;
        }
        materialTheme = (meetingUiMaterial != null) ? meetingUiMaterial.getTheme() : null;
        int meetingUiVisitorsSize = (meetingUiVisitors != null) ? meetingUiVisitors.size() : 0;
        // Example: a null Money gives null text, TextUtils.isEmpty(null) is true, and the
        // contribution view shows "-".
        contributionEmpty = TextUtils.isEmpty(contributionText);
        participantsEmpty = (meetingUiParticipantsSize) == (0);
        visitorsEmpty = (meetingUiVisitorsSize) == (0);
        if ((dirtyFlags & 0xeL) != 0) {
            dirtyFlags |= contributionEmpty ? 0x20L : 0x10L;
        }
    }
    long bindingDirtyFlags = 0xeL & dirtyFlags;
    String contributionDisplayText = null;
    String observationDisplayText = null;
    if (bindingDirtyFlags != 0) {
        contributionDisplayText = contributionEmpty ? "-" : contributionText;
        // An empty or null observation is also shown as "-", while the cancel reason, cancel text
        // and location are written as they are, null included.
        observationDisplayText = observationEmpty ? "-" : meetingUiObservation;
    }
    // All view updates share one mask, so any meeting or view model change rewrites every field,
    // lists included.
    if (bindingDirtyFlags != 0) {
        ViewExtensionsKt.setVisible(this.emptyVisitorsView, visitorsEmpty);
        ViewExtensionsKt.setVisible(this.canceledLayout, meetingUiCanceled);
        ViewExtensionsKt.setVisible(this.emptyParticipantsView, participantsEmpty);
        TextViewBindingAdapter.setText(this.cancelReasonTextView, meetingUiCancelReason);
        TextViewBindingAdapter.setText(this.canceledInfoView, meetingUiCanceledInfo);
        TextViewBindingAdapter.setText(this.contributionView, contributionDisplayText);
        ViewExtensionsKt.setVisible(this.materialLayout, hasMaterial);
        ViewExtensionsKt.setVisible(this.normalLayout, notCanceled);
        TextViewBindingAdapter.setText(this.observationView, observationDisplayText);
        ViewExtensionsKt.setRecyclerItems(this.participantsRecyclerView, meetingUiParticipants);
        ViewExtensionsKt.setVisible(this.materialLabel, hasMaterial);
        TextViewBindingAdapter.setText(this.materialThemeView, materialTheme);
        ViewExtensionsKt.setVisible(this.materialThemeView, hasMaterial);
        TextViewBindingAdapter.setText(this.locationView, meetingUiLocation);
        ViewExtensionsKt.setRecyclerItems(this.visitorsRecyclerView, meetingUiVisitors);
    }
    // The listeners depend on nothing that changes, so they are set only on a full rebind, which
    // the constructor triggers through invalidateAll.
    if ((dirtyFlags & 0x8L) != 0) {
        this.backButton.setOnClickListener(this.backClickListener);
        this.editButton.setOnClickListener(this.editClickListener);
        this.materialLayout.setOnClickListener(this.materialClickListener);
    }
    // The included toolbar is bound in the same pass, whether or not this binding had dirty bits.
    executeBindingsOn(this.toolbarBinding);
  }

  @Override
  public final void onPositionClick(int sourceId, View view) {
    // Each case reads the view model at click time and does nothing while it is null, so clicks
    // before setViewModel are ignored.
    switch(sourceId) {
      case 3: {
        // viewModel != null
        boolean viewModelNotNull = false;
        ReportCellMeetingDetailViewModel viewModel = this.viewModel;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.navigate(ReportCellMeetingDetailNavigationOption.EDIT_REPORT);
        }
        break;
      }
      case 1: {
        ReportCellMeetingDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.navigate(ReportCellMeetingDetailNavigationOption.VIEW_MATERIAL);
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelNotNull = false;
        ReportCellMeetingDetailViewModel viewModel = this.viewModel;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.navigate(ReportCellMeetingDetailNavigationOption.BACK);
        }
        break;
      }
    }
  }

  @Override
  public void setViewModel(ReportCellMeetingDetailViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
          // Bit 0x4 falls inside the 0xe mask, so the next executeBindings calls getMeeting again
          // and moves the LiveData registration to the new model.
          mDirtyFlags |= 0x4;
      }
      notifyPropertyChanged(22);
      // requestRebind schedules executeBindings instead of running it now, so several setters in a
      // row lead to one pass.
      super.requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work here or in the toolbar both count, since executeBindings rebinds the
        // toolbar too.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
            return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assigns rather than ORs, so earlier bits are dropped; 0x8 alone makes executeBindings
          // rewrite every view and install the listeners. The toolbar is invalidated separately
          // below.
          mDirtyFlags = 0x8L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }
}
