/*
 * Binds a ticket type entry drawn as a TicketView, with its title, date, price, quantity text, a
 * PickAmountView for choosing an amount and a tag component. The hole, divider and guideline views
 * shape the ticket. The TicketTypeSelectionModel shown is kept in mViewModel and read through
 * getViewModel. Inflate takes a parent and an attach flag, so entries can be created inside a
 * list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.PickAmountView;
import br.com.velrerix.presentation.event.model.TicketTypeSelectionModel;
import br.com.velrerix.presentation.smallgroup.widgets.tag_component.SmallGroupTagComponent;
import br.com.velrerix.xmission.R;

import com.vipulasri.ticketview.TicketView;

public abstract class EventTicketTypeItemBinding extends ViewDataBinding {

  public final View leftHole;
  public final View rightHole;
  public final Guideline guideline;
  public final View divider;
  public final AppCompatTextView titleView;
  public final PickAmountView amountPicker;
  public final TextView quantityView;
  public final AppCompatTextView priceView;
  public final TicketView ticketView;
  public final AppCompatTextView dateView;
  public final SmallGroupTagComponent tagComponent;

  public TicketTypeSelectionModel mViewModel;

  /**
   * guideline is the last argument even though its field is declared earlier; callers must pass
   * arguments in this parameter order, not the field order.
   */
  public EventTicketTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View leftHole, View rightHole, View divider, AppCompatTextView titleView,
      PickAmountView amountPicker, TextView quantityView, AppCompatTextView priceView,
      TicketView ticketView, AppCompatTextView dateView, SmallGroupTagComponent tagComponent,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftHole = leftHole;
    this.rightHole = rightHole;
    this.divider = divider;
    this.titleView = titleView;
    this.amountPicker = amountPicker;
    this.quantityView = quantityView;
    this.priceView = priceView;
    this.ticketView = ticketView;
    this.dateView = dateView;
    this.tagComponent = tagComponent;
    this.guideline = guideline;
  }

  public abstract void setViewModel(TicketTypeSelectionModel viewModel);

  /**
   * For list adapters, pass the parent with attachToRoot false. The entry gets the parent's layout
   * params but is added by the list itself.
   */
  public static EventTicketTypeItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventTicketTypeItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (EventTicketTypeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_ticket_type_item, root, attachToRoot, component);
  }

  /**
   * Returns the model as held, which is null before any assignment.
   */
  public TicketTypeSelectionModel getViewModel() {
    return mViewModel;
  }
}
