/*
 * Holds the views of the events hub layout and inflates it. The constructor only stores the views
 * it is given. inflate has the data binding library build the concrete subclass for
 * event_home_fragment with the default binding component. eventHomeIncludedToolbar is a binding of
 * an included toolbar layout, not a view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.xmission.R;

/**
 * The events hub content: a toolbar, the user's header and, in a scroll view, the highlighted
 * carousel and the upcoming-events list fragments.
 */
public abstract class EventHomeBindingBase extends ViewDataBinding {
  public final FragmentContainerView eventHighlightedFragment;
  public final FragmentContainerView eventListFragment;
  public final NestedScrollView nestedScrollView;
  public final ConstraintLayout userContent;
  public final RoundCornerImageView userPhoto;
  public final ToolbarBinding2 eventHomeIncludedToolbar;

  public EventHomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView eventHighlightedFragment, FragmentContainerView eventListFragment,
      NestedScrollView nestedScrollView, ConstraintLayout userContent,
      RoundCornerImageView userPhoto, ToolbarBinding2 eventHomeIncludedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventHighlightedFragment = eventHighlightedFragment;
    this.eventListFragment = eventListFragment;
    this.nestedScrollView = nestedScrollView;
    this.userContent = userContent;
    this.userPhoto = userPhoto;
    this.eventHomeIncludedToolbar = eventHomeIncludedToolbar;
  }

  /** Inflates event_home_fragment, the hub content that HomeProEventsFragment shows. */
  public static EventHomeBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal returns whatever binding the library creates for this layout, typed as this
    // base class; when attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.event_home_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
