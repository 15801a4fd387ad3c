/*
 * Shows the success dialog's title and message from a presentation's string resource ids.
 * setPresentation marks bit 1 and invalidateAll bit 2, and either one passes the 0x3 mask. The
 * next executeBindings then sets both texts, or clears them when no presentation is set. The icon
 * and button row are found by id and only passed to the parent class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.feeling.pages.success.FeelingSuccessPresentation;
import br.com.velrerix.xmission.BR;
import br.com.velrerix.xmission.R;

/**
 * Binds feeling_success_dialog: title and message come from the presentation's string ids.
 */
public class FeelingSuccessDialogBinding2 extends FeelingSuccessDialogBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.feeling_success_dialog_icon, 3);
    sViewsWithIds.put(R.id.feeling_success_dialog_buttons, 4);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags;

  public FeelingSuccessDialogBinding2(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 root, 1 title and 2 message through binding tags, 3 icon and 4 button row
    // through the ids below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FeelingSuccessDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the icon first, so the slots go in as 3, 1, 2, 4 rather than in slot order.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1],
        (AppCompatTextView) bindings[2], (LinearLayoutCompat) bindings[4]);
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the views found by tag have their binding tags cleared.
    this.titleText.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setPresentation(@Nullable FeelingSuccessPresentation presentation) {
    this.mPresentation = presentation;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presentation);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.presentation == variableId) {
      setPresentation((FeelingSuccessPresentation) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable values are registered, so there is never a field change to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeelingSuccessPresentation presentation = mPresentation;
    if ((dirtyFlags & 0x3L) != 0) {
      if (presentation != null) {
        // Both ids go to setText(int), which looks the strings up in the app's resources.
        titleText.setText(presentation.getTitleResourceId());
        messageText.setText(presentation.getDescriptionResourceId());
      } else {
        titleText.setText(null);
        messageText.setText(null);
      }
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
      // The full rebind uses bit 2 because bit 1 belongs to the presentation.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
