/*
 * Typed references for the search screen: an included top bar, a PowerfulRecyclerView for results,
 * an empty-state layout and text, and an included loading layout, plus a bindable SearchViewModel.
 * The one-argument inflate supplies the default binding component to the two-argument form, which
 * inflates search_fragment without a parent through ViewDataBinding.inflateInternal. setViewModel
 * is implemented by the subclass, and getViewModel reads the field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.search.SearchViewModel;
import br.com.velrerix.xmission.R;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  /**
   * A nested TextTopBinding, not a Toolbar view. Its inner views are reached through its fields
   * and its outer view through toolbar.getRoot().
   */
  @NonNull
  public final TextTopBinding toolbar;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final PowerfulRecyclerView recycler;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Also a nested binding, so showing or hiding it as a whole goes through
   * loadingLayout.getRoot().
   */
  @NonNull
  public final ItemActionBinding loadingLayout;

  @Bindable
  public SearchViewModel mViewModel;

  /**
   * layout and emptyLayout share LinearLayout, and text and emptyText share AppCompatTextView, so
   * their positions in this list must match the subclass's call.
   */
  public SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextTopBinding toolbar, LinearLayout layout, AppCompatTextView text,
      PowerfulRecyclerView recycler, LinearLayout emptyLayout, AppCompatTextView emptyText,
      ItemActionBinding loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.layout = layout;
    this.text = text;
    this.recycler = recycler;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.loadingLayout = loadingLayout;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  /**
   * Returns mViewModel directly, which is null until a view model has been stored.
   */
  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is left without a parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, null, false, component);
  }
}
