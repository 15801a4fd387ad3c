/*
 * Wires the event list screen: the root linear layout, an included toolbar binding, a nested
 * scroll view and the fragment container, none of which take variables. The only binding work
 * belongs to the included toolbar. So invalidating, checking for pending work and executing all
 * pass through to it after handling this binding's single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.velrerix.xmission.R;

/**
 * Binding of event_list_activity: the toolbar and, in a scroll view, the container of the event
 * list fragment. It has no variables.
 */
public class EventListActivityBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    // Four views are mapped. The include sits inside view 0, the root, and its binding goes into
    // slot 1, which is why the constructor casts bindings[1] to the toolbar binding. Slots 2 and 3
    // are the views found by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"toolbar_default"}, new int[] {1},
        new int[] {R.layout.toolbar_default});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.event_list_scroll_view, 2);
    sViewsWithIds.put(R.id.event_list_fragment, 3);
  }

  public final LinearLayout rootLayout;
  public final ToolbarBinding2 toolbarDefault;
  public final NestedScrollView scrollView;
  public final FragmentContainerView eventListFragment;

  private long mDirtyFlags = -1L;

  public EventListActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private EventListActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.toolbarDefault = (ToolbarBinding2) bindings[1];
    this.scrollView = (NestedScrollView) bindings[2];
    this.eventListFragment = (FragmentContainerView) bindings[3];
    this.rootLayout.setTag(null);
    // Links the toolbar binding to this one as its container.
    setContainedBinding(this.toolbarDefault);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    this.toolbarDefault.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending if this binding's own bit is set; otherwise pending only if the toolbar still has
      // work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return this.toolbarDefault.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(this.toolbarDefault);
  }
}
