/*
 * Declares the views of the event list fragment layout and the view model variable a subclass
 * binds to them. The list, the filter chips, the title and the included empty and error layouts
 * are exposed as fields for the fragment to use. inflate builds the binding from
 * event_list_fragment with the default binding component and returns the concrete binding the
 * library creates. setViewModel is left for that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragmentViewModel;
import br.com.velrerix.xmission.R;

/** Views of event_list_fragment: the title, the active filter chips, the events and the empty/error views. */
public abstract class EventListBinding extends ViewDataBinding {
  public final LinearLayout retryLayout;
  public final RecyclerView filterRecyclerView;
  public final PowerfulRecyclerView recyclerView;
  public final AppCompatTextView titleView;
  public final StringHeaderBinding emptyView;
  public final EventViewErrorBinding errorView;

  /**
   * Public so the subclass can read it while binding; nothing here sets it.
   */
  public EventListFragmentViewModel viewModel;

  public EventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout retryLayout, RecyclerView filterRecyclerView, PowerfulRecyclerView recyclerView,
      AppCompatTextView titleView, StringHeaderBinding emptyView, EventViewErrorBinding errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryLayout = retryLayout;
    this.filterRecyclerView = filterRecyclerView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.emptyView = emptyView;
    this.errorView = errorView;
  }

  public abstract void setViewModel(EventListFragmentViewModel viewModel);

  public static EventListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.event_list_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
