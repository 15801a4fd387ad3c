package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.recyclerview.NestedRecyclerView;
import br.com.velrerix.xmission.R;

import events.EventHighlightedViewModel;

/**
 * Base binding for the highlighted events fragment, with included header, footer and empty-state
 * bindings around a nested recycler view.
 */
public abstract class EventHighlightedFragmentBinding extends ViewDataBinding {

  public final NestedRecyclerView recyclerView;
  public final StringHeaderBinding headerInclude;
  public final EventViewErrorBinding footerInclude;
  public final LinearLayout container;
  public final AppCompatTextView titleView;
  public final DallatixSeriesListBinding emptyInclude;

  public EventHighlightedViewModel mViewModel;

  public EventHighlightedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedRecyclerView recyclerView,
      LinearLayout container, AppCompatTextView titleView, StringHeaderBinding headerInclude,
      EventViewErrorBinding footerInclude, DallatixSeriesListBinding emptyInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
    this.container = container;
    this.titleView = titleView;
    this.emptyInclude = emptyInclude;
  }

  public abstract void setViewModel(EventHighlightedViewModel viewModel);

  public static EventHighlightedFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventHighlightedFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // There is no parent and the view is not attached; the layout params come from the caller when
    // the root is added.
    return (EventHighlightedFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_highlighted_fragment, null, false, component);
  }
}
