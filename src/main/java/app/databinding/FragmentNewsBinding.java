/*
 * Binds the news screen: a category filter with an error line and a retry button, an included
 * loading view and the news list. It has no variables and observes nothing. The only work at bind
 * time is running the included loading binding. Invalidation, pending checks and the lifecycle
 * owner are all forwarded to that include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.base.components.CategoryButtonView;
import br.com.velrerix.xmission.R;

/**
 * Binds fragment_news: the category filter with its error line and retry button, the included
 * loading view and the news list; no variables.
 */
public class FragmentNewsBinding extends ViewDataBinding {
  /**
   * Root slot 0 holds the view_load include at slot 4, among 6 slots in all.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * The views found by id take slots 1, 2, 3 and 5, skipping 4, which belongs to the include.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"view_load"}, new int[] {4}, new int[] {R.layout.view_load});
    sViewsWithIds.put(R.id.fragment_news_filter, 1);
    sViewsWithIds.put(R.id.fragment_news_filter_error, 2);
    sViewsWithIds.put(R.id.fragment_news_refresh_button, 3);
    sViewsWithIds.put(R.id.fragment_news_list, 5);
  }

  @NonNull public final LinearLayout container;
  @NonNull public final CategoryButtonView filterNews;
  @NonNull public final TextView filterError;
  @NonNull public final Button refreshButton;
  @NonNull public final LoadingProgressBinding viewLoad;
  @NonNull public final PowerfulRecyclerView newsList;
  /**
   * Starts at 0 because it has no initialiser; invalidateAll in the constructor sets it to 0x1.
   */
  public long mDirtyFlags;

  public FragmentNewsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, which is why onFieldChange below always returns false.
    super(bindingComponent, root, 0);
    this.container = (LinearLayout) bindings[0];
    // The root was found by its binding tag, which is cleared after capture.
    this.container.setTag(null);
    this.filterNews = (CategoryButtonView) bindings[1];
    this.filterError = (TextView) bindings[2];
    this.refreshButton = (Button) bindings[3];
    this.viewLoad = (LoadingProgressBinding) bindings[4];
    // Makes the loading view a child, so the rebind calls below reach it.
    setContainedBinding(this.viewLoad);
    this.newsList = (PowerfulRecyclerView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared without being read; the include is run on every pass.
    ViewDataBinding.executeBindingsOn(viewLoad);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return viewLoad.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidates the include as well, so a full rebind covers it.
    viewLoad.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    viewLoad.setLifecycleOwner(lifecycleOwner);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root to a view
    // hierarchy.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, DataBindingUtil.getDefaultComponent());
  }
}
