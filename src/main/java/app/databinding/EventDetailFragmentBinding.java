/*
 * Holds typed references to the event detail screen's images, texts, layouts, banner and scroll
 * view, plus a bindable EventDetailModel that the concrete subclass renders. The one-argument
 * inflate adds the default binding component. The two-argument form then inflates
 * event_detail_fragment without a parent through ViewDataBinding.inflateInternal. The constructor
 * stores each view once, setModel passes a model to the subclass, and getModel reads the stored
 * field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.BannerView;
import br.com.velrerix.presentation.event.model.EventDetailModel;
import br.com.velrerix.presentation.smallgroup.widgets.tag_component.SmallGroupTagComponent;
import br.com.velrerix.xmission.R;

public abstract class EventDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout tagsLayoutUnused;

  @NonNull
  public final SmallGroupTagComponent tagComponent;

  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * Null until a model has been stored; getModel returns this field unchanged.
   */
  @Bindable
  public EventDetailModel mModel;

  /**
   * Several parameters share a type: four AppCompatImageViews, four TextViews and four
   * LinearLayouts. A swap between two of them compiles but points the fields at the wrong views.
   */
  public EventDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headerImage, TextView dateText, AppCompatImageView logoImage,
      LinearLayout detailsLayout, NestedScrollView scrollView, BannerView bannerView,
      TextView titleText, TextView locationText, TextView priceText, AppCompatImageView shareIcon,
      ConstraintLayout rootLayout, LinearLayout buttonsLayout, LinearLayout tagsLayoutUnused,
      SmallGroupTagComponent tagComponent, AppCompatTextView categoryText,
      LinearLayout tagsLayout, AppCompatImageView backIcon) {
    // The base constructor must run first; _localFieldCount has to agree with the concrete
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.dateText = dateText;
    this.logoImage = logoImage;
    this.detailsLayout = detailsLayout;
    this.scrollView = scrollView;
    this.bannerView = bannerView;
    this.titleText = titleText;
    this.locationText = locationText;
    this.priceText = priceText;
    this.shareIcon = shareIcon;
    this.rootLayout = rootLayout;
    this.buttonsLayout = buttonsLayout;
    this.tagsLayoutUnused = tagsLayoutUnused;
    this.tagComponent = tagComponent;
    this.categoryText = categoryText;
    this.tagsLayout = tagsLayout;
    this.backIcon = backIcon;
  }

  /**
   * The annotation accepts null. The subclass decides what the screen shows without a model.
   */
  public abstract void setModel(@Nullable EventDetailModel model);

  @NonNull
  public static EventDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root has no parent after this call, so the fragment must return or attach getRoot()
    // itself.
    return ViewDataBinding.<EventDetailFragmentBinding>inflateInternal(inflater, R.layout.event_detail_fragment, null, false, component);
  }

  public EventDetailModel getModel() {
    return mModel;
  }
}
