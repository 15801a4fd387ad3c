/*
 * Abstract binding for the meeting report register screen. It holds the coordinator root, a pager,
 * a step indicator and three step fields that are included layout bindings. The view model is set
 * through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.NotScrollableViewPager;
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel;

import com.shuhart.stepview.StepView;

public abstract class ReportCellMeetingRegisterBinding extends ViewDataBinding {
  public final CoordinatorLayout root;

  public final NotScrollableViewPager pager;

  public final StepView stepView;

  /**
   * The three step fields are bindings rather than views, so their inner views are reached through
   * them.
   */
  public final ToolbarBinding2 stepOne;

  public final ActionItemBinding stepTwo;

  public final LoadingProgressBinding stepThree;

  /**
   * Null until assigned; no code here sets it.
   */
  public ReportCellMeetingRegisterViewModel mViewModel;

  public ReportCellMeetingRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout root, NotScrollableViewPager pager,
      StepView stepView, ToolbarBinding2 stepOne, ActionItemBinding stepTwo,
      LoadingProgressBinding stepThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.pager = pager;
    this.stepView = stepView;
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
    this.stepThree = stepThree;
  }

  /**
   * Implemented by a subclass, which decides how the view model reaches the views.
   */
  public abstract void setViewModel(ReportCellMeetingRegisterViewModel viewModel);
}
