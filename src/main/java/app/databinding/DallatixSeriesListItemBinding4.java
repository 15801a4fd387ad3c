/*
 * Binds one series row from a list model. A full pass attaches the row click, and every model
 * change recomputes the picture, play icon, texts, star and tints from four values read off the
 * model. Clicks go through a position callback that reads the model at click time, so rebinding a
 * recycled row to a new model needs no new listener. Setting the model marks bit 0x1 and schedules
 * a pass, and executeBindings copies and clears the flags under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_list.DallatixSeriesListModel;
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;
import preachlist.DallatixListBindingAdapters;

/**
 * Binding for dallatix_series_list_item: a series row (picture, play icon, title, sermon count,
 * exclusive star, progress bars). Dirty bits: 0x1 model, 0x2 full rebind.
 */
public class DallatixSeriesListItemBinding4 extends DallatixSeriesListItemBinding3 implements PositionClickListener.PositionClickCallback {

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the bar views are looked up by id, in slots 7 to 9. Slots 1 to 6 are tagged views whose
    // tags the constructor clears once they are mapped.
    sViewsWithIds.put(R.id.dallatix_list_item_bar_container, 7);
    sViewsWithIds.put(R.id.dallatix_list_item_finished_bar, 8);
    sViewsWithIds.put(R.id.dallatix_list_item_total_bar, 9);
  }

  @NonNull
  private final ConstraintLayout mboundView0;
  private final View.OnClickListener clickListener;
  private long mDirtyFlags = -1;

  public DallatixSeriesListItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private DallatixSeriesListItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[7],
        (AppCompatTextView) bindings[6],
        (AppCompatImageView) bindings[2],
        (AppCompatImageView) bindings[1],
        (AppCompatImageView) bindings[3],
        (SmallGroupStarComponent) bindings[4],
        (RoundCornerImageView) bindings[8],
        (AppCompatTextView) bindings[5],
        (RoundCornerImageView) bindings[9]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.image1.setTag(null);
    this.image2.setTag(null);
    this.image3.setTag(null);
    this.starComponent.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    // One listener for the lifetime of the binding, created with callback id 1 and attached to the
    // root only on a full rebind.
    this.clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setModel(@Nullable DallatixSeriesListModel model) {
    this.mModel = model;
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
    if (variable == null || variable instanceof DallatixSeriesListModel) {
      setModel((DallatixSeriesListModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onPositionClick(int position, View v) {
    // The model is read when the click happens, not when the listener was bound, so with no model
    // set the click does nothing. The position argument is not used.
    DallatixSeriesListModel model = mModel;
    if (model != null) {
      model.onItemClick();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DallatixSeriesListModel model = mModel;
    // The listener does not depend on the model, so it is set only on the full-rebind bit. A model
    // change alone gives flags 0x1, and 0x1 & 0x2 is 0, so the listener stays in place.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model every value falls back: no image, not playable and not finished. The
      // picture then shows, the play icon is gone and both texts are cleared.
      String image = model != null ? model.getCoverImage() : null;
      boolean playable = model != null && model.isPlayable();
      boolean finished = model != null && model.isFinished();
      boolean noImage = image == null;
      // the picture gives way to the play icon for a playable series not yet finished
      ViewExtensionsKt.setVisibleOrGone(this.image1, !(playable && !finished));
      ViewExtensionsKt.loadImage(this.image1, image, true, AppCompatResources.getDrawable(this.image1.getContext(), R.drawable.ic_picture_placeholder), null, 8, null, 3);
      ViewExtensionsKt.loadImage(this.image2, image, true, AppCompatResources.getDrawable(this.image2.getContext(), R.drawable.dallatix_item_bg_no_image_square_placeholder), true, 8, true, 3);
      // Worked cases: a playable, finished series shows both the picture and the play icon. A
      // playable, unfinished series hides the picture. A series that is not playable hides the
      // icon and keeps the picture.
      ViewExtensionsKt.setVisibleOrGone(this.image3, playable);
      TextViewBindingAdapter.setText(this.titleText, model != null ? model.getTitle() : null);
      TextViewBindingAdapter.setText(this.countText, model != null ? model.getTotalText() : null);
      DallatixListBindingAdapters.bindModel(this.starComponent, model);
      // A missing cover dims the square background to half and shows the play icon fully opaque
      // with the secondary tint. With a cover, the background is opaque and the icon is white at
      // 0.7.
      this.image2.setAlpha(noImage ? 0.5f : 1.0f);
      this.image3.setAlpha(noImage ? 1.0f : 0.7f);
      this.image3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(
          ViewDataBinding.getColorFromResource(this.image3, noImage ? R.color.secondary : R.color.white)));
    }
  }
}
