/*
 * Holds direct references to a fixed fragment layout with no bound expressions: construction maps
 * the title, list, progress bar, message and retry button, and callers drive those views
 * themselves. The dirty flag only satisfies the binding lifecycle: invalidateAll sets it and the
 * first pass clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import br.com.velrerix.xmission.R;

/**
 * Binding for dallatix_series_list_fragment: a section title, the series list, its loading bar and
 * the empty/error message with a retry button. No variables.
 */
public class DallatixSeriesListFragmentBinding extends ViewDataBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 5 are found by view id and slot 0 is the root LinearLayout, which matches the six
    // slots passed to mapBindings.
    sViewsWithIds.put(R.id.dallatix_series_list_title, 1);
    sViewsWithIds.put(R.id.dallatix_series_list_recycler, 2);
    sViewsWithIds.put(R.id.dallatix_series_list_progress, 3);
    sViewsWithIds.put(R.id.dallatix_series_list_message, 4);
    sViewsWithIds.put(R.id.dallatix_series_list_retry, 5);
  }

  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final AppCompatTextView messageText;
  @NonNull
  public final MaterialButton retryButton;

  private long mDirtyFlags = -1;

  public DallatixSeriesListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private DallatixSeriesListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields, since nothing here is observed.
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.titleText = (AppCompatTextView) bindings[1];
    this.recyclerView = (RecyclerView) bindings[2];
    this.progressBar = (ProgressBar) bindings[3];
    this.messageText = (AppCompatTextView) bindings[4];
    this.retryButton = (MaterialButton) bindings[5];
    // Clears the layout's binding tag from the root; setRootTag then attaches this binding to the
    // root view so it can be found from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static DallatixSeriesListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; attachToRoot decides whether the new view is
    // added to root, as with LayoutInflater.
    return ViewDataBinding.<DallatixSeriesListFragmentBinding>inflateInternal(inflater, R.layout.dallatix_series_list_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always false, so any variable a caller tries to set is reported as unknown.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so a pass only clears the flag and hasPendingBindings turns false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
