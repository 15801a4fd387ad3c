/*
 * Binding for a series list layout with a progress bar, a title, a list container and one nested
 * item binding, plus a public retry-listener slot. No inflate helper is declared, so instances
 * come from data binding's general inflate or bind entry points.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.RetryClickListener;

public abstract class DallatixSeriesListBinding extends ViewDataBinding {
  public final ProgressBar seriesProgressBar;

  public final TextView seriesTitle;

  public final LinearLayout seriesListLayout;

  /**
   * Binding of an included layout, through whose own fields the nested item views are reached.
   */
  public final DallatixListItemBinding2 seriesItemBinding;

  /**
   * Public and mutable with no setter declared, so assigning it here runs no code and refreshes no
   * view by itself.
   */
  public RetryClickListener mDallatixSeriesListModel;

  public DallatixSeriesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar seriesProgressBar, TextView seriesTitle, LinearLayout seriesListLayout,
      DallatixListItemBinding2 seriesItemBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seriesProgressBar = seriesProgressBar;
    this.seriesTitle = seriesTitle;
    this.seriesListLayout = seriesListLayout;
    this.seriesItemBinding = seriesItemBinding;
  }
}
