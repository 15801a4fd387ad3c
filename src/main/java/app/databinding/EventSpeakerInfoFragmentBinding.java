/*
 * Gives a fragment typed access to the speaker info screen's views and to the EventDetailViewModel
 * behind them. The screen is inflated without a parent, the view model is supplied through the
 * abstract setViewModel, and getViewModel reads it back from the mViewModel field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.event.pages.detail.EventDetailViewModel;
import br.com.velrerix.xmission.R;

public abstract class EventSpeakerInfoFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView coverImage;

  public final LinearLayout speakerLayout;

  public final AppCompatTextView nameView;

  public final AppCompatTextView roleView;

  public final RoundCornerImageView photoView;

  public final AppCompatTextView speakerTitleView;

  public final AppCompatTextView descriptionView;

  public final LinearLayout linksLayout;

  /**
   * Shared with getViewModel; the constructor leaves it null until it is assigned.
   */
  public EventDetailViewModel mViewModel;

  public EventSpeakerInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView coverImage,
      LinearLayout speakerLayout, AppCompatTextView nameView, AppCompatTextView roleView,
      RoundCornerImageView photoView, AppCompatTextView speakerTitleView,
      AppCompatTextView descriptionView, LinearLayout linksLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.speakerLayout = speakerLayout;
    this.nameView = nameView;
    this.roleView = roleView;
    this.photoView = photoView;
    this.speakerTitleView = speakerTitleView;
    this.descriptionView = descriptionView;
    this.linksLayout = linksLayout;
  }

  public abstract void setViewModel(EventDetailViewModel viewModel);

  /**
   * Takes no parent or attach flag, so the view is built detached and the caller must add it to a
   * hierarchy itself.
   */
  public static EventSpeakerInfoFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventSpeakerInfoFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, the layout_ attributes on the XML root view are not
    // resolved against any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.event_speaker_info_fragment, null, false, component);
  }

  /**
   * Returns the stored view model as is, which may be null.
   */
  public EventDetailViewModel getViewModel() {
    return mViewModel;
  }
}
