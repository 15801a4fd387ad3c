/*
 * Binds the starter home activity: a drawer at the root, an included content binding and the
 * drawer's navigation view. The layout has no variables and observes nothing. Its one job is to
 * keep the included content in step: invalidation, pending checks, the lifecycle owner and bind
 * execution are all forwarded to that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import br.com.velrerix.xmission.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Binding of home_activity (the starter home): the drawer at the root (slot 0), the included
 * home_content (slot 1) and the navigation view of the drawer (slot 2).
 */
public class HomeActivityBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // One include, home_content at slot 1 inside root slot 0, among 3 slots in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"home_content"}, new int[] {1}, new int[] {R.layout.home_content});
    // The navigation view is found by id and placed in slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navigation_view, 2);
  }

  @NonNull
  public final DrawerLayout homeNavigationDrawer;
  @NonNull
  public final HomeContentBinding homeViewContent;
  @NonNull
  public final NavigationView navigationView;

  /**
   * -1 marks everything pending; the constructor then sets it to 0x1.
   */
  private long mDirtyFlags = -1;

  public HomeActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HomeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, so onFieldChange has no slot to report.
    super(bindingComponent, root, 0);
    this.homeNavigationDrawer = (DrawerLayout) bindings[0];
    this.homeViewContent = (HomeContentBinding) bindings[1];
    // Registering the include as a child lets the rebind and lifecycle calls below reach it.
    setContainedBinding(this.homeViewContent);
    this.navigationView = (NavigationView) bindings[2];
    setRootTag(root);
    // Sets the single full-rebind bit and schedules the first bind.
    invalidateAll();
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller sets the returned root as the
    // content.
    return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.home_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit this binding uses.
      mDirtyFlags = 0x1L;
    }
    // Invalidates the include as well, so a full rebind covers it.
    homeViewContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here.
    return homeViewContent.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner as this binding.
    homeViewContent.setLifecycleOwner(lifecycleOwner);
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
    // The flags are cleared without being read; the include runs on every pass.
    executeBindingsOn(homeViewContent);
  }
}
