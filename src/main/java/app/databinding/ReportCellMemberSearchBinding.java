/*
 * Binding for the cell report member search screen: two linear layouts, a results list, and two
 * included bindings for a toolbar and a loading footer, plus a search view-model slot with a
 * public getter and an abstract setter. The nested views of the toolbar and footer are reached
 * through those child bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberViewModel;

public abstract class ReportCellMemberSearchBinding extends ViewDataBinding {
  public final LinearLayout memberSearchLayout;

  public final LinearLayout memberSearchResultLayout;

  public final PowerfulRecyclerView memberSearchList;

  public final ToolbarBinding2 memberSearchBar;

  public final LoadingProgressBinding memberSearchFooter;

  /**
   * Null until assigned; the getter returns it unchanged.
   */
  public ReportCellMeetingRegisterSearchMemberViewModel mMemberSearchViewModel;

  public ReportCellMemberSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout memberSearchLayout,
      LinearLayout memberSearchResultLayout, PowerfulRecyclerView memberSearchList,
      ToolbarBinding2 memberSearchBar, LoadingProgressBinding memberSearchFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberSearchLayout = memberSearchLayout;
    this.memberSearchResultLayout = memberSearchResultLayout;
    this.memberSearchList = memberSearchList;
    this.memberSearchBar = memberSearchBar;
    this.memberSearchFooter = memberSearchFooter;
  }

  public ReportCellMeetingRegisterSearchMemberViewModel getMemberSearchViewModel() {
    return mMemberSearchViewModel;
  }

  /**
   * Abstract; the concrete binding supplies the storage and the view updates.
   */
  public abstract void setMemberSearchViewModel(
      ReportCellMeetingRegisterSearchMemberViewModel memberSearchViewModel);
}
