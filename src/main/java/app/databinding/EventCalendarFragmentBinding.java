/*
 * Exposes the views of the event calendar screen and a view model slot for a concrete subclass to
 * use. Every view field is set once in the constructor and never changes. setViewModel is left
 * abstract, so the subclass decides how the model is stored and how rebinding is scheduled.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.event.fragments.event_calendar.EventCalendarViewModel;

/** Views of event_calendar_fragment: the month picker, the month rows list, the error view and the toolbar. */
public abstract class EventCalendarFragmentBinding extends ViewDataBinding {
  public final LinearLayout eventCalendarContent;
  public final MaterialAutoCompleteTextView monthAutoCompleteTextView;
  public final TextInputLayout monthTextInputLayout;
  public final PowerfulRecyclerView recyclerView;
  /**
   * errorView and toolbar are bindings of included layouts, not views, so code reaches the error
   * and toolbar widgets through their own fields.
   */
  public final EventViewErrorBinding errorView;
  public final ToolbarBinding toolbar;

  /**
   * Starts null, and nothing in this class assigns it, so only a subclass or outside code sets it.
   */
  public EventCalendarViewModel viewModel;

  public EventCalendarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout eventCalendarContent, MaterialAutoCompleteTextView monthAutoCompleteTextView,
      TextInputLayout monthTextInputLayout, PowerfulRecyclerView recyclerView,
      EventViewErrorBinding errorView, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventCalendarContent = eventCalendarContent;
    this.monthAutoCompleteTextView = monthAutoCompleteTextView;
    this.monthTextInputLayout = monthTextInputLayout;
    this.recyclerView = recyclerView;
    this.errorView = errorView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(EventCalendarViewModel viewModel);
}
