/*
 * Shows the speaker held by the detail view model's siteData LiveData: name, role and title,
 * description, site link, photo and cover. setViewModel marks a dirty bit and requests a rebind.
 * executeBindings re-registers the LiveData as local field 0, so any later change arrives through
 * onFieldChange and triggers a fresh pass. The site text is clickable and forwards to the view
 * model's openSite.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.base.extensions.ImageViewExtensionKt;
import br.com.velrerix.presentation.event.model.EventOptionModel;
import br.com.velrerix.presentation.event.pages.detail.EventDetailViewModel;
import br.com.velrerix.xmission.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Binding for event_speaker_info_fragment: the speaker picked in the detail
 * (EventDetailViewModel.siteData, an EventOptionModel: key = name, value = title, label =
 * description, type = photo, subtitle = site), with the site link opening through openSite().
 */
public class EventSpeakerInfoFragmentBinding2 extends EventSpeakerInfoFragmentBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_speaker_info_cover, 1);
    sViewsWithIds.put(R.id.event_speaker_info_speaker, 2);
    sViewsWithIds.put(R.id.event_speaker_info_photo, 3);
    sViewsWithIds.put(R.id.event_speaker_info_name, 4);
    sViewsWithIds.put(R.id.event_speaker_info_role, 5);
    sViewsWithIds.put(R.id.event_speaker_info_title, 6);
    sViewsWithIds.put(R.id.event_speaker_info_description, 7);
    sViewsWithIds.put(R.id.event_speaker_info_links, 8);
    sViewsWithIds.put(R.id.event_speaker_info_site, 9);
  }

  @NonNull private final AppCompatTextView siteView;
  private long mDirtyFlags = -1;

  public EventSpeakerInfoFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten views: index 0 is the root constraint layout, and 1 to 9 are the views found by id. Only
    // the site view is kept here rather than passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private EventSpeakerInfoFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 1, (ConstraintLayout) b[0], (AppCompatImageView) b[1], (LinearLayout) b[2],
        (AppCompatTextView) b[4], (AppCompatTextView) b[5], (RoundCornerImageView) b[3], (AppCompatTextView) b[6],
        (AppCompatTextView) b[7], (LinearLayout) b[8]);
    rootLayout.setTag(null);
    this.siteView = (AppCompatTextView) b[9];
    // The view model is read at click time. A click before setViewModel does nothing, and a later
    // setViewModel needs no new listener.
    this.siteView.setOnClickListener(v -> { if (mViewModel != null) mViewModel.openSite(); });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable EventDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
    // Chooses by the value's type rather than by variableId, so any EventDetailViewModel is
    // accepted whatever id it is set under.
    if (variable instanceof EventDetailViewModel) {
      setViewModel((EventDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change of an observed field marks bit 1 and returns true so a rebind follows; the field
    // ids are not checked.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    EventDetailViewModel viewModel = mViewModel;
    // Registering on every pass follows the current view model's LiveData and stops observing when
    // the view model is null.
    updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getSiteData());
    EventOptionModel speaker = viewModel == null ? null : viewModel.getSiteData().getValue();
    TextViewBindingAdapter.setText(nameView, speaker == null ? null : speaker.getKey());
    TextViewBindingAdapter.setText(roleView, speaker == null ? null : speaker.getValue());
    TextViewBindingAdapter.setText(speakerTitleView, speaker == null ? null : speaker.getValue());
    TextViewBindingAdapter.setText(descriptionView, speaker == null ? null : speaker.getLabel());
    String site = speaker == null ? null : speaker.getSubtitle();
    TextViewBindingAdapter.setText(siteView, site);
    // The links block is hidden when the site is null or empty, for example when no speaker is
    // set, and shown otherwise.
    linksLayout.setVisibility(site == null || site.isEmpty() ? View.GONE : View.VISIBLE);
    // Images are only loaded when the speaker has a type; otherwise the photo and cover keep what
    // they already show.
    if (speaker != null && speaker.getType() != null) {
      ImageViewExtensionKt.loadImage(photoView, speaker.getType(), DiskCacheStrategy.AUTOMATIC);
      ImageViewExtensionKt.loadImage(coverImage, speaker.getType(), DiskCacheStrategy.AUTOMATIC);
    }
  }
}
