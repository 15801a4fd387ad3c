/*
 * Reuses every view, dirty bit and binding rule of EventListFilterSelectableItemBinding2 through a
 * constructor that only passes its arguments on.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of event_list_filter_one_selectable_item, the row of a filter of which only one may be
 * chosen: the same views and bindings as the selectable row.
 */
public class EventListFilterOneSelectableItemBinding extends EventListFilterSelectableItemBinding2 {
  public EventListFilterOneSelectableItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
