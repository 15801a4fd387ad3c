/*
 * Binding base for the event calendar layout that keeps the FragmentContainerView hosting the
 * calendar; it declares no variables, so the constructor only stores the container.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class EventCalendarBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView calendarContainer;

  public EventCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView calendarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarContainer = calendarContainer;
  }
}
