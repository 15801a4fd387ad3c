/*
 * Binds one filter row to an EventFilterState. The title shows the filter's label, and while the
 * state's selected LiveData holds true, the check container is visible and the row is marked
 * selected. setModel and setVariable record a dirty bit and ask for a rebind. executeBindings
 * reads and clears the bits, re-registers the LiveData on local field 0 and updates the views, so
 * a change to the LiveData alone comes back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.ViewExtensionsKt;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.event.model.EventFilterState;
import br.com.velrerix.xmission.BR;
import br.com.velrerix.xmission.R;

/**
 * Concrete binding of a selectable filter row: the filter's label and, while the filter is
 * selected, its check mark. Bit 1 is the selected LiveData, bit 2 the model, bit 4 a full rebind.
 */
public class EventListFilterSelectableItemBinding2 extends EventListFilterSelectableItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.event_list_filter_item_logo_image, 1);
    sViewsWithIds.put(R.id.event_list_filter_item_selected_container, 2);
    sViewsWithIds.put(R.id.event_list_filter_item_title_text, 3);
    sViewsWithIds.put(R.id.event_list_filter_item_count_text, 4);
  }

  /**
   * Starts with every bit set, so the binding counts as pending before the constructor's
   * invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public EventListFilterSelectableItemBinding2(DataBindingComponent bindingComponent, View root) {
    // Five views: index 0 is the root row container, and 1 to 4 are the views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public EventListFilterSelectableItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (RoundCornerImageView) bindings[1],
        (LinearLayoutCompat) bindings[0], (LinearLayoutCompat) bindings[2],
        (TextView) bindings[3], (TextView) bindings[4]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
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
  public void setModel(EventFilterState model) {
    this.model = model;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.model == variableId) {
      setModel((EventFilterState) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a value change of the registered selected LiveData counts. It sets bit 1, which
    // refreshes the selection but not the label.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    EventFilterState model = this.model;
    LiveData<Boolean> selected = model != null ? model.getLiveSelected() : null;
    // Re-registering on each pass moves the observation to the current model's LiveData, or drops
    // it when the model is null.
    updateLiveDataRegistration(0, selected);
    // A null model or a null value unboxes to false, which hides the check mark.
    boolean isSelected = safeUnbox(selected != null ? selected.getValue() : null);
    ViewExtensionsKt.setVisibleOrInvisible(this.eventListFilterItemSelectedContainer, isSelected);
    ViewExtensionsKt.setViewSelected(this.eventListFilterItemContainer, isSelected);
    // Mask 6 covers the model bit and the full-rebind bit. After a selection-only change, dirty is
    // 1 and 1 & 6 is 0, so the label is not re-read.
    if ((dirtyFlags & 6L) != 0) {
      String label = model != null ? model.getLabel(getRoot().getContext()) : null;
      TextViewBindingAdapter.setText(this.eventListFilterItemTitleText, label);
    }
  }
}
