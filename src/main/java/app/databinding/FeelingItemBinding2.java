/*
 * Keeps a feeling row in step with a selectable model. The icon and label come from the model's
 * type, and the row's selected state and opacity follow the model's selected LiveData. Setting the
 * model, or a change in that LiveData, sets a dirty bit and schedules a rebind; executeBindings
 * then takes the bits and redraws only what they cover. The LiveData is registered in local slot
 * 0, which is why the super call reserves one field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation;
import br.com.velrerix.presentation.feeling.pages.main.FeelingTypeSelectable;
import br.com.velrerix.xmission.BR;

/**
 * Binds feeling_item: the feeling's icon and label; the row is marked selected (and fully
 * opaque) while feelingModel.selected is true.
 */
public class FeelingItemBinding2 extends FeelingItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;

  public final LinearLayout mboundView0;
  public final AppCompatImageView mboundView1;
  public final AppCompatTextView mboundView2;
  public long mDirtyFlags;

  public FeelingItemBinding2(DataBindingComponent bindingComponent, View root) {
    // Three slots found through binding tags: 0 the row, 1 the icon, 2 the label.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public FeelingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setFeelingModel(FeelingTypeSelectable feelingModel) {
    this.mFeelingModel = feelingModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.feelingModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.feelingModel == variableId) {
      setFeelingModel((FeelingTypeSelectable) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the selected LiveData. Any change in it marks bit 1, so only the selection part
    // reruns.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeelingTypeSelectable model = mFeelingModel;
    // 0x1 selected changed, 0x2 model set, 0x4 full rebind.
    if ((dirtyFlags & 0x6L) != 0) {
      // With no model or no type, the icon and label are cleared instead of kept.
      FeelingTypePresentation type = model != null ? model.getType() : null;
      if (type != null) {
        mboundView1.setImageResource(type.getImage());
        mboundView2.setText(type.getTextResourceId());
      } else {
        mboundView1.setImageDrawable(null);
        mboundView2.setText(null);
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      LiveData<Boolean> selectedData = model != null ? model.getSelected() : null;
      // Moves the observation to the current model's LiveData when the model changes. A null
      // argument drops the old observation.
      updateLiveDataRegistration(0, selectedData);
      // A missing model, LiveData or value unboxes to false.
      boolean selected = ViewDataBinding.safeUnbox(selectedData != null ? selectedData.getValue() : null);
      mboundView0.setSelected(selected);
      // For example, selected true gives alpha 1, and false or unknown gives 0.5.
      mboundView0.setAlpha(selected ? 1f : 0.5f);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A full rebind sets bit 4, which passes both masks, 0x6 and 0x7.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
