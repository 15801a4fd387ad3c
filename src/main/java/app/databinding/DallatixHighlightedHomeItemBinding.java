/*
 * Fills the home page's featured card from a DallatixModel held in the DallatixItemBinding
 * superclass. setDallatixModel or setVariable stores the model, raises dirty bit 0x1 and requests
 * a rebind; invalidateAll raises 0x2 instead. executeBindings takes and clears the flags under the
 * lock. If either bit is set, it writes the title, author, image and the card's click listener
 * from the model. When the model is null it falls back to null text, the placeholder picture and
 * no listener. The share and play icons are only mapped for the superclass and are not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import br.com.velrerix.presentation.dallatix.DallatixModel;
import br.com.velrerix.xmission.R;

/**
 * Binding for dallatix_highlighted_home_item: the home's featured sermon card (picture, title,
 * author); a tap on the card hands the sermon to the model's listener. Dirty bits: 0x1 model, 0x2
 * full rebind.
 */
public class DallatixHighlightedHomeItemBinding extends DallatixItemBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.dallatix_highlighted_home_title, 1);
    sViewsWithIds.put(R.id.dallatix_highlighted_home_subtitle, 2);
    sViewsWithIds.put(R.id.dallatix_highlighted_home_thumbnail, 3);
    sViewsWithIds.put(R.id.dallatix_highlighted_home_share, 4);
    sViewsWithIds.put(R.id.dallatix_highlighted_home_play, 5);
  }

  /**
   * The value starts at -1 so the binding is pending before its first pass.
   */
  private long mDirtyFlags = -1;

  public DallatixHighlightedHomeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are six slots: the card root in 0 and the five id'd views in 1 to 5, handed to the
    // superclass in that order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private DallatixHighlightedHomeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[4],
        (AppCompatImageView) bindings[5],
        (ConstraintLayout) bindings[0]);
    this.itemLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setDallatixModel(@Nullable DallatixModel dallatixModel) {
    // The field is written before the flag is raised, so the rebind scheduled below reads the new
    // model.
    this.mDallatixModel = dallatixModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    // A null variable is accepted and clears the model, which the next pass turns into empty text
    // and the placeholder picture.
    if (variable == null || variable instanceof DallatixModel) {
      setDallatixModel((DallatixModel) variable);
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
      // The flags are copied and reset under the lock, so a setter that runs during the pass sets
      // its bit again and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final DallatixModel model = mDallatixModel;
    // Mask 0x3 covers both the model bit and the full-rebind bit. After construction the flags are
    // 0x2, so the first pass still fills every view even with no model.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, model != null ? model.getTitle() : null);
      TextViewBindingAdapter.setText(this.subtitleView, model != null ? model.getAuthor() : null);
      ViewExtensionsKt.loadImage(this.thumbnailView, model != null ? model.getImage() : null, true,
          AppCompatResources.getDrawable(this.thumbnailView.getContext(), R.drawable.dallatix_item_bg_no_image_square_placeholder), null, 8, null, 15);
      // The lambda captures the local model, so an attached listener keeps calling that model
      // until the next binding pass replaces it. A null model removes the click handling entirely.
      this.itemLayout.setOnClickListener(model == null ? null : v -> model.onClick());
    }
  }
}
