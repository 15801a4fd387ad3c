/*
 * Inflates R.layout.event_highlighted_fragment into a binding whose fields expose the nested
 * recycler view, the title, the container and three included bindings for the empty, error and
 * loading states. It also carries the EventHighlightedViewModel it is bound to. Instances are
 * created through the static inflate methods, which return the view detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.recyclerview.NestedRecyclerView;
import br.com.velrerix.xmission.R;

import viewmodel.EventHighlightedViewModel;

/**
 * Base binding for the highlighted events fragment, with the included empty, error and loading
 * views around a nested recycler view.
 */
public abstract class EventHighlightedFragmentBinding extends ViewDataBinding {

  public final NestedRecyclerView recyclerView;
  public final StringHeaderBinding eventHighlightedViewEmpty;
  public final EventViewErrorBinding eventHighlightedViewError;
  public final LinearLayout container;
  public final AppCompatTextView titleView;
  public final DallatixSeriesListBinding eventHighlightedViewLoading;

  /**
   * Null until a view model is assigned; setViewModel is abstract, so storing the model here is up
   * to the concrete class.
   */
  public EventHighlightedViewModel mViewModel;

  public EventHighlightedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedRecyclerView recyclerView,
      LinearLayout container, AppCompatTextView titleView, StringHeaderBinding eventHighlightedViewEmpty,
      EventViewErrorBinding eventHighlightedViewError, DallatixSeriesListBinding eventHighlightedViewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.eventHighlightedViewEmpty = eventHighlightedViewEmpty;
    this.eventHighlightedViewError = eventHighlightedViewError;
    this.container = container;
    this.titleView = titleView;
    this.eventHighlightedViewLoading = eventHighlightedViewLoading;
  }

  public abstract void setViewModel(EventHighlightedViewModel viewModel);

  /**
   * Delegates with DataBindingUtil's default component, so binding adapters that need a specific
   * component instance are reachable only through the two-argument overload.
   */
  public static EventHighlightedFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventHighlightedFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and the
    // caller must add it to one.
    return (EventHighlightedFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_highlighted_fragment, null, false, component);
  }
}
