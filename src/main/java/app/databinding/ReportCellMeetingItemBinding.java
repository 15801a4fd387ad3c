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

/**
 * Binding for a cell meeting report item. It has no data variable, so its content is set directly
 * on the views.
 */
public abstract class ReportCellMeetingItemBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final AppCompatImageButton closeButton;

  public final TextView dateView;

  public final TextView locationView;

  public final TextView titleView;

  /**
   * Group and Guideline are ConstraintLayout helpers. The Group can toggle visibility of its
   * members together.
   */
  public final Group contentGroup;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final ImageView logoImage;

  public final ConstraintLayout rootLayout;

  public final TextView timeView;

  public final TextView statusView;

  public final TextView descriptionView;

  public final View divider;

  /**
   * There are fourteen views in a fixed order that differs from the field order, with many
   * TextViews. A reordered argument compiles but shows text in the wrong view.
   */
  public ReportCellMeetingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, AppCompatImageButton closeButton, TextView dateView,
      Group contentGroup, Guideline startGuideline, Guideline endGuideline, ImageView logoImage,
      ConstraintLayout rootLayout, TextView locationView, TextView titleView, TextView timeView,
      TextView statusView, TextView descriptionView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.dateView = dateView;
    this.contentGroup = contentGroup;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.logoImage = logoImage;
    this.rootLayout = rootLayout;
    this.locationView = locationView;
    this.titleView = titleView;
    this.timeView = timeView;
    this.statusView = statusView;
    this.descriptionView = descriptionView;
    // divider is a plain View, so the layout can use any view type for it.
    this.divider = divider;
  }

  public static ReportCellMeetingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportCellMeetingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The fully qualified R refers to the same resources as the imported R elsewhere.
    return ViewDataBinding.inflateInternal(inflater, br.com.velrerix.xmission.R.layout.report_cell_meeting_item, root, attachToRoot, component);
  }
}
