/*
 * Holds the views of a cell meeting report item, including title and date texts, main and
 * more-action buttons, a canceled state with its group, image and text, an empty-state text, a
 * status indicator and two guidelines. Every view is passed to the constructor and stored in a
 * final field. There is no model variable, so callers set text and visibility on these views
 * themselves after inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ReportCellMeetingItemBinding extends ViewDataBinding {
  public final MaterialButton btnMainAction;

  public final AppCompatImageButton btnMoreAction;

  public final TextView btnSeeCellMeeting;

  public final TextView txtCellDay;

  public final TextView txtCellDayOfWeek;

  /**
   * A ConstraintLayout Group; changing its visibility applies to each view it references in the
   * layout.
   */
  public final Group grpCellMeetingCanceled;

  /**
   * Guidelines are invisible positioning helpers, so they are kept here only as typed references.
   */
  public final Guideline guidelineHorizontalEnd;

  public final Guideline guidelineHorizontalTop;

  public final ImageView imgCellMeetingCanceled;

  /**
   * Typed handle to the item's ConstraintLayout, a separate field from the _root View given to
   * super.
   */
  public final ConstraintLayout reportCellMeetingItemRoot;

  public final TextView txtCellMeetingCanceled;

  public final TextView txtCellMeetingEmpty;

  public final TextView txtCellTitle;

  public final View viewStatusIndicator;

  /**
   * Parameters run in alphabetical order by name, while the fields are declared in a different
   * order, so a subclass must follow this parameter list when passing views.
   */
  public ReportCellMeetingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnMainAction, AppCompatImageButton btnMoreAction, TextView btnSeeCellMeeting,
      Group grpCellMeetingCanceled, Guideline guidelineHorizontalEnd, Guideline guidelineHorizontalTop, ImageView imgCellMeetingCanceled,
      ConstraintLayout reportCellMeetingItemRoot, TextView txtCellDay, TextView txtCellDayOfWeek, TextView txtCellMeetingCanceled,
      TextView txtCellMeetingEmpty, TextView txtCellTitle, View viewStatusIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMainAction = btnMainAction;
    this.btnMoreAction = btnMoreAction;
    this.btnSeeCellMeeting = btnSeeCellMeeting;
    this.grpCellMeetingCanceled = grpCellMeetingCanceled;
    this.guidelineHorizontalEnd = guidelineHorizontalEnd;
    this.guidelineHorizontalTop = guidelineHorizontalTop;
    this.imgCellMeetingCanceled = imgCellMeetingCanceled;
    this.reportCellMeetingItemRoot = reportCellMeetingItemRoot;
    this.txtCellDay = txtCellDay;
    this.txtCellDayOfWeek = txtCellDayOfWeek;
    this.txtCellMeetingCanceled = txtCellMeetingCanceled;
    this.txtCellMeetingEmpty = txtCellMeetingEmpty;
    this.txtCellTitle = txtCellTitle;
    // viewStatusIndicator is a plain View, so the layout can use any view type for it.
    this.viewStatusIndicator = viewStatusIndicator;
  }

  public static ReportCellMeetingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportCellMeetingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates report_cell_meeting_item, naming R by its full package since it is not imported.
    return ViewDataBinding.inflateInternal(inflater, br.com.velrerix.xmission.R.layout.report_cell_meeting_item, root, attachToRoot, component);
  }
}
