/*
 * Binds one highlighted sermon card from a DallatixSeriesHighlightedModel. The card root gets one
 * PositionClickListener, built once with this binding as its callback, which forwards taps to the
 * current model's onItemClick. setModel or setVariable marks bit 0x1, and invalidateAll marks 0x2.
 * executeBindings attaches the click listener only on a full rebind. On either bit it loads the
 * picture, shows the play icon for finished sermons, sets the subtitle and categories text, and
 * passes the model to the star component's adapter. The two progress bar views are only mapped by
 * id and are not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import app.binding.click.PositionClickListener;
import br.com.velrerix.presentation.dallatix.fragments.dallatix_series_highlighted_list.DallatixSeriesHighlightedModel;
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;
import preachlist.DallatixListBindingAdapters;

/**
 * Binding for dallatix_series_highlighted_item: a highlighted sermon card (picture, play icon,
 * title, categories, exclusive star, progress bars). Dirty bits: 0x1 model, 0x2 full rebind.
 */
public class DallatixSeriesHighlightedItemBinding extends ViewDataBinding implements PositionClickListener.PositionClickCallback {

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.dallatix_list_item_finished_bar, 7);
    sViewsWithIds.put(R.id.dallatix_list_item_total_bar, 8);
  }

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final AppCompatImageView imageView;
  @NonNull
  public final AppCompatImageView playIcon;
  @NonNull
  public final SmallGroupStarComponent starComponent;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final AppCompatTextView categoriesText;
  @NonNull
  public final View dallatixListItemFinishedBar;
  @NonNull
  public final View dallatixListItemTotalBar;

  @Nullable
  private DallatixSeriesHighlightedModel mModel;
  /**
   * The listener is built once and reused for every model, so rebinding never allocates a new one;
   * it reads mModel only when tapped.
   */
  private final View.OnClickListener clickListener;
  /**
   * The value starts at -1 so the binding is pending until its first pass.
   */
  private long mDirtyFlags = -1;

  public DallatixSeriesHighlightedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots are allocated: the bound views in 0 to 5 and the two bars in 7 and 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private DallatixSeriesHighlightedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.imageView = (AppCompatImageView) bindings[1];
    this.playIcon = (AppCompatImageView) bindings[2];
    this.starComponent = (SmallGroupStarComponent) bindings[3];
    this.titleText = (AppCompatTextView) bindings[4];
    this.categoriesText = (AppCompatTextView) bindings[5];
    this.dallatixListItemFinishedBar = (View) bindings[7];
    this.dallatixListItemTotalBar = (View) bindings[8];
    // Each bound view's binding tag is cleared after its cast, so the views carry no data binding
    // markers once mapped.
    this.rootLayout.setTag(null);
    this.imageView.setTag(null);
    this.playIcon.setTag(null);
    this.starComponent.setTag(null);
    this.titleText.setTag(null);
    this.categoriesText.setTag(null);
    setRootTag(root);
    // The listener is created before invalidateAll, so the first pass, with flag 0x2, has a
    // listener to attach.
    this.clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @NonNull
  public static DallatixSeriesHighlightedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DallatixSeriesHighlightedItemBinding>inflateInternal(inflater, R.layout.dallatix_series_highlighted_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public void setModel(@Nullable DallatixSeriesHighlightedModel model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Nullable
  public DallatixSeriesHighlightedModel getModel() {
    return mModel;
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
    if (variable == null || variable instanceof DallatixSeriesHighlightedModel) {
      setModel((DallatixSeriesHighlightedModel) variable);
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
    // The model is read at tap time, so a tap after setModel(null) does nothing and a tap after a
    // model swap reaches the new model.
    DallatixSeriesHighlightedModel model = mModel;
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
    DallatixSeriesHighlightedModel model = mModel;
    // Only a full rebind attaches the listener. A model change alone has no need to, because the
    // listener looks the model up itself.
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
    // For example, setModel sets 0x1, and 0x1 & 0x3 is non-zero, so the views refresh while the
    // listener stays as attached.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewExtensionsKt.loadImage(this.imageView, model != null ? model.getImageUrl() : null, true,
          AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.dallatix_item_bg_no_image_square_placeholder), null, 8, null, 15);
      // The play icon is visible only with a non-null model whose isFinished is true; otherwise it
      // is gone and takes no space.
      ViewExtensionsKt.setVisibleOrGone(this.playIcon, model != null && model.isFinished());
      TextViewBindingAdapter.setText(this.titleText, model != null ? model.getSubtitle() : null);
      TextViewBindingAdapter.setText(this.categoriesText, model != null ? model.getCategoriesText() : null);
      // The adapter receives the model as it is, null included, on the same bits as the other
      // views.
      DallatixListBindingAdapters.bindModel(this.starComponent, model);
    }
  }
}
