/*
 * mapBindings fills 27 slots from the inflated root: the CoordinatorLayout at 0, the included
 * error layout's binding at 1 and 24 views found by id at 2 to 25. The constructor passes these in
 * order to DallatixDetailFragmentBinding. The error binding, held there as header, is registered
 * as contained and shares this binding's lifecycle owner, invalidation and pending checks.
 * setViewModel marks bit 0x1 and invalidateAll marks 0x2. Either one makes executeBindings hand
 * the view model to the header before running the header's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import br.com.velrerix.presentation.base.components.ScaleImageView;
import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.DallatixDetailViewModel;
import br.com.velrerix.presentation.smallgroup.widgets.tag_component.SmallGroupTagComponent;
import br.com.velrerix.xmission.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for dallatix_detail_fragment: the sermon's header (cover, video and audio slots, title,
 * toolbar), its details, tabs and the containers of the text, downloads and related lists. The
 * fragment fills the views itself; the view model is held for the error layout's retry.
 */
public class DallatixDetailFragmentBinding2 extends DallatixDetailFragmentBinding {

  /**
   * This is sized to the 27 slots given to mapBindings; only slot 1 is an include.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(27);
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The error layout sits directly in the root at index 0, and its binding takes slot 1.
    sIncludes.setIncludes(0, new String[] {"download_view_error"}, new int[] {1},
        new int[] {R.layout.download_view_error});
    // These slot numbers must stay in step with the constructor's casts; the ids run from 2 to 25.
    sViewsWithIds.put(R.id.dallatix_detail_fab, 2);
    sViewsWithIds.put(R.id.dallatix_detail_actions, 3);
    sViewsWithIds.put(R.id.dallatix_detail_app_bar, 4);
    sViewsWithIds.put(R.id.dallatix_detail_audio_content, 5);
    sViewsWithIds.put(R.id.dallatix_detail_text_fragment, 6);
    sViewsWithIds.put(R.id.dallatix_detail_related_download_list, 7);
    sViewsWithIds.put(R.id.dallatix_detail_collapsing_toolbar, 8);
    sViewsWithIds.put(R.id.dallatix_detail_cover, 9);
    sViewsWithIds.put(R.id.dallatix_detail_info, 10);
    sViewsWithIds.put(R.id.dallatix_detail_content, 11);
    sViewsWithIds.put(R.id.viewPlayer, 12);
    sViewsWithIds.put(R.id.dallatix_detail_audio_content_on_app_bar, 13);
    sViewsWithIds.put(R.id.dallatix_detail_tags, 14);
    sViewsWithIds.put(R.id.dallatix_detail_small_groups_component, 15);
    sViewsWithIds.put(R.id.dallatix_detail_tabs, 16);
    sViewsWithIds.put(R.id.dallatix_detail_related_list, 17);
    sViewsWithIds.put(R.id.dallatix_detail_title, 18);
    sViewsWithIds.put(R.id.dallatix_detail_view_pager, 19);
    sViewsWithIds.put(R.id.dallatix_detail_bottom, 20);
    sViewsWithIds.put(R.id.dallatix_detail_author, 21);
    sViewsWithIds.put(R.id.dallatix_detail_date, 22);
    sViewsWithIds.put(R.id.dallatix_detail_duration, 23);
    sViewsWithIds.put(R.id.toolbar, 24);
    sViewsWithIds.put(R.id.dallatix_detail_container, 25);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * A value of -1 sets every bit, so the binding is pending until the constructor's invalidateAll
   * narrows it to 0x2.
   */
  private long mDirtyFlags = -1;

  public DallatixDetailFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private DallatixDetailFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No fields are observed, so the local field count is 0; the arguments follow the parent
    // constructor's order, slot by slot.
    super(bindingComponent, root, 0,
        (DownloadViewErrorBinding) bindings[1],
        (ExtendedFloatingActionButton) bindings[2],
        (LinearLayout) bindings[3],
        (AppBarLayout) bindings[4],
        (FragmentContainerView) bindings[5],
        (FragmentContainerView) bindings[6],
        (FragmentContainerView) bindings[7],
        (CollapsingToolbarLayout) bindings[8],
        (ScaleImageView) bindings[9],
        (LinearLayout) bindings[10],
        (ConstraintLayout) bindings[11],
        (FragmentContainerView) bindings[12],
        (FragmentContainerView) bindings[13],
        (LinearLayout) bindings[14],
        (SmallGroupTagComponent) bindings[15],
        (TabLayout) bindings[16],
        (FragmentContainerView) bindings[17],
        (AppCompatTextView) bindings[18],
        (ViewPager2) bindings[19],
        (ConstraintLayout) bindings[20],
        (AppCompatTextView) bindings[21],
        (AppCompatTextView) bindings[22],
        (AppCompatTextView) bindings[23],
        (Toolbar) bindings[24],
        (FrameLayout) bindings[25]);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registering the header as contained makes any rebind the header requests run through this
    // binding's pass.
    setContainedBinding(this.header);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable DallatixDetailViewModel viewModel) {
    // mViewModel is declared in the parent class; marking 0x1 makes the next pass hand it to the
    // header.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The included error layout gets the same owner, so any live data it observes follows this
    // screen's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // The header is invalidated too, so both rebind fully on the next pass.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The binding is pending when either it or the header still has work.
    return header.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A null argument clears the view model; an argument of any other type is refused with false.
    if (variable == null || variable instanceof DallatixDetailViewModel) {
      setViewModel((DallatixDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a set during the pass schedules a new
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: setViewModel leaves 0x1 and invalidateAll leaves 0x2, and both pass the 0x3 mask. A
    // pass with no flags skips handing over the view model.
    if ((dirtyFlags & 0x3L) != 0) {
      // The error layout's retry asks the view model to load the sermon again.
      header.setViewModel(mViewModel);
    }
    // This runs on every pass, even with no flags of its own, so changes pending in the header are
    // applied.
    ViewDataBinding.executeBindingsOn(header);
  }
}
