/*
 * Holds the views of the event list filter screen and a view model slot. The constructor only
 * stores the views it is given, and a concrete subclass supplies setViewModel. emptyView,
 * errorView and toolbar are bindings of included layouts rather than views, so code reaches their
 * widgets through those bindings.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.event.pages.filter.EventListFilterViewModel;

/**
 * Views of event_list_filter_activity: the category list, the type and date chips, the clear and
 * apply buttons, the toolbar and the categories' error and empty views.
 */
public abstract class EventFilterBaseBinding extends ViewDataBinding {
  public final ConstraintLayout eventListFilterActionContent;
  public final PowerfulRecyclerView eventListFilterCategories;
  public final AppCompatTextView eventListFilterBtnClear;
  public final RecyclerView eventListFilterRecyclerDates;
  public final MaterialButton eventListFilterBtnApply;
  public final RecyclerView eventListFilterRecyclerOptions;
  public final StringDisplayBinding emptyView;
  public final PaymentMethodSelectorBinding errorView;
  public final ToolbarBinding4 toolbar;

  /**
   * Public and not final, and nothing here writes it, so getViewModel returns null until a
   * subclass or other code assigns it.
   */
  public EventListFilterViewModel mViewModel;

  public EventFilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout eventListFilterActionContent, PowerfulRecyclerView eventListFilterCategories,
      AppCompatTextView eventListFilterBtnClear, RecyclerView eventListFilterRecyclerDates,
      MaterialButton eventListFilterBtnApply, RecyclerView eventListFilterRecyclerOptions,
      StringDisplayBinding emptyView, PaymentMethodSelectorBinding errorView, ToolbarBinding4 toolbar) {
    // _localFieldCount tells the base class how many observed fields the concrete subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventListFilterActionContent = eventListFilterActionContent;
    this.eventListFilterCategories = eventListFilterCategories;
    this.eventListFilterBtnClear = eventListFilterBtnClear;
    this.eventListFilterRecyclerDates = eventListFilterRecyclerDates;
    this.eventListFilterBtnApply = eventListFilterBtnApply;
    this.eventListFilterRecyclerOptions = eventListFilterRecyclerOptions;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the field as it stands; reading it triggers no rebind.
   */
  public EventListFilterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(EventListFilterViewModel viewModel);
}
