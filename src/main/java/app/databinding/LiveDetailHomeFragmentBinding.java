/*
 * Binds the transmission home header. The title view is mapped by id and left to other code, while
 * the subtitle and reaction count are rewritten on every pass. setCount and setSubtitle store into
 * the superclass fields and share one dirty bit, so any change redraws both; setViewModel only
 * stores its value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel;
import br.com.velrerix.xmission.R;

/**
 * Binding for live_detail_home_fragment: the transmission title (looked up), its subtitle and the
 * reaction count (bound from the subtitle and count variables).
 */
public class LiveDetailHomeFragmentBinding extends LiveDetailBinding3 {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txtLiveTitle, 1);
  }

  private final TextView subtitleView;

  private final TextView countView;

  private long mDirtyFlags = -1;

  public LiveDetailHomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the container, 1 the title found by id, and 2 and 3 the subtitle and count
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private LiveDetailHomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0], (AppCompatTextView) bindings[1]);
    this.subtitleView = (TextView) bindings[2];
    this.countView = (TextView) bindings[3];
    this.container.setTag(null);
    this.subtitleView.setTag(null);
    this.countView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static LiveDetailHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LiveDetailHomeFragmentBinding>inflateInternal(inflater, R.layout.live_detail_home_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  public void setCount(@Nullable Integer num) {
    this.count = num;
    markDirty();
  }

  @Override
  public void setSubtitle(@Nullable String str) {
    this.subtitle = str;
    markDirty();
  }

  @Override
  public void setViewModel(@Nullable LiveDetailViewModel liveDetailViewModel) {
    // Stores without marking dirty, since executeBindings never reads the view model.
    this.viewModel = liveDetailViewModel;
  }

  private void markDirty() {
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  /**
   * Uses the same single bit as the setters, so a full rebind and a single change do identical
   * work.
   */
  @Override
  public void invalidateAll() {
    markDirty();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This binding takes no variable by id; callers use the typed setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag is cleared first; the pass always redraws both views, whatever bits were set.
      mDirtyFlags = 0;
    }
    // A missing subtitle hides its line; the count reads "no reactions" until the first total.
    subtitleView.setText(subtitle);
    subtitleView.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
    // A null count becomes 0, so the plural for quantity 0 is shown with 0 as its argument. With
    // 3, the quantity and the argument are both 3.
    int total = count == null ? 0 : count;
    countView.setText(getRoot().getResources().getQuantityString(R.plurals.live_detail_reactions_count, total, total));
  }
}
