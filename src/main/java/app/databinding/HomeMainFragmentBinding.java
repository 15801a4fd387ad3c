/*
 * Binds the home main screen: a scroll view at the root, a content container, an included
 * action-button header and the state groups, lists, texts and spacers found by id. It has no
 * variables and observes nothing. The constructor hands every view to HomeMainBinding in its
 * declared order and registers the header as a child. Invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to that header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import br.com.velrerix.presentation.base.components.AutoMeasureGridView;
import br.com.velrerix.presentation.base.components.BannerView;
import br.com.velrerix.xmission.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of home_main_fragment: the scroll view at the root (slot 0), its content container
 * (slot 1, tagged binding_1) holding the included action buttons (slot 2) and the views found by id.
 */
public class HomeMainFragmentBinding extends HomeMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include belongs to container slot 1, not to the root, and takes slot 2; 17 is the total
    // slot count.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(1, new String[] {"action_buttons"}, new int[] {2}, new int[] {R.layout.action_buttons});
    // The views found by id fill slots 3-16.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.retry_button, 3);
    sViewsWithIds.put(R.id.banner_view, 4);
    sViewsWithIds.put(R.id.grid_view, 5);
    sViewsWithIds.put(R.id.content_group, 6);
    sViewsWithIds.put(R.id.error_group, 7);
    sViewsWithIds.put(R.id.empty_group, 8);
    sViewsWithIds.put(R.id.progress_bar, 9);
    sViewsWithIds.put(R.id.items_list, 10);
    sViewsWithIds.put(R.id.title_text, 11);
    sViewsWithIds.put(R.id.message_text, 12);
    sViewsWithIds.put(R.id.empty_text, 13);
    sViewsWithIds.put(R.id.header_spacer, 14);
    sViewsWithIds.put(R.id.bottom_spacer, 15);
    sViewsWithIds.put(R.id.home_radio_fragment_view, 16);
  }

  /**
   * -1 marks everything pending; invalidateAll in the constructor sets it to 0x1.
   */
  private long mDirtyFlags = -1;

  public HomeMainFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private HomeMainFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields. The root scroll view from slot 0 is passed between the list and the
    // texts, so the argument order must follow HomeMainBinding's parameters and not the slot
    // numbers.
    super(bindingComponent, root, 0,
        (MaterialButton) bindings[3],
        (BannerView) bindings[4],
        (AutoMeasureGridView) bindings[5],
        (Group) bindings[6],
        (Group) bindings[7],
        (Group) bindings[8],
        (ProgressBar) bindings[9],
        (RecyclerView) bindings[10],
        (NestedScrollView) bindings[0],
        (TextView) bindings[11],
        (TextView) bindings[12],
        (TextView) bindings[13],
        (View) bindings[14],
        (View) bindings[15],
        (FragmentContainerView) bindings[16],
        (ActionButtonsBinding) bindings[2]);
    // Registers the header as a child. Container slot 1 is not kept in any field, and the next
    // line only clears the binding tag it was found by.
    setContainedBinding(this.headerInclude);
    ((View) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit this binding uses.
      mDirtyFlags = 0x1L;
    }
    // Invalidates the header as well, so a full rebind covers it.
    headerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts as pending here.
    return headerInclude.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner as this binding.
    headerInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change is ever accepted.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared without being read; the header runs on every pass.
    executeBindingsOn(headerInclude);
  }
}
