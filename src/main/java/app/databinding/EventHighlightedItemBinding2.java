/*
 * Binds one EventHighlightedModel to a carousel card. The constructor hands the eight mapped views
 * to the base class and schedules a first pass. setEventModel sets a dirty bit and asks for a
 * rebind. executeBindings then writes the title, date and subtitle texts and passes the model to
 * the star component's binding adapter. The image views in slots 2, 3 and 7 and the counter in
 * slot 8 are never written by this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.event.model.EventHighlightedModel;
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;
import preachlist.DallatixListBindingAdapters;

/**
 * Binding of event_highlighted_item, one card of the hub's carousel: the event's name, its start
 * (weekday, day, time), where it happens (address, online or to be defined) and the
 * exclusive-content star; the adapter loads the image.
 */
public class EventHighlightedItemBinding2 extends EventHighlightedItemBinding {
  /**
   * Slot 0 is the root; slots 1 to 8 must match the order of the casts passed to the base
   * constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_highlighted_item_date, 1);
    sViewsWithIds.put(R.id.event_highlighted_item_image, 2);
    sViewsWithIds.put(R.id.event_highlighted_item_icon, 3);
    sViewsWithIds.put(R.id.event_highlighted_item_title, 4);
    sViewsWithIds.put(R.id.event_highlighted_item_star, 5);
    sViewsWithIds.put(R.id.event_highlighted_item_subtitle, 6);
    sViewsWithIds.put(R.id.event_highlighted_item_thumbnail, 7);
    sViewsWithIds.put(R.id.event_highlighted_item_counter, 8);
  }

  /**
   * -1 sets every bit, so a pass is reported as pending before the first binding; 0x1 marks a new
   * model and 0x2 a full invalidation.
   */
  private long mDirtyFlags = -1;

  public EventHighlightedItemBinding2(@Nullable DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private EventHighlightedItemBinding2(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (AppCompatTextView) b[1], (RoundCornerImageView) b[2], (AppCompatImageView) b[3],
        (AppCompatTextView) b[4], (SmallGroupStarComponent) b[5], (AppCompatTextView) b[6], (RoundCornerImageView) b[7],
        (TextView) b[8]);
    ((View) b[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setEventModel(@Nullable EventHighlightedModel eventModel) {
    this.mEventModel = eventModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The id is ignored: any EventHighlightedModel is accepted, and null or another type returns
    // false.
    if (variable instanceof EventHighlightedModel) {
      setEventModel((EventHighlightedModel) variable);
      return true;
    }
    return false;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    EventHighlightedModel model = mEventModel;
    // A null model passes null texts, so the three views are cleared instead of keeping what an
    // earlier model wrote.
    TextViewBindingAdapter.setText(titleView, model == null ? null : model.getDescriptionLine());
    TextViewBindingAdapter.setText(dateView, model == null ? null : model.getStartDateText());
    // getHighlightText takes a Context, here the root view's.
    TextViewBindingAdapter.setText(subtitleView, model == null ? null : model.getHighlightText(getRoot().getContext()));
    // The star adapter is called even when the model is null, so it receives null in that case.
    DallatixListBindingAdapters.bindModel(starComponent, model);
  }
}
