/*
 * Collects typed references to the home screen's views, several of which are nested bindings of
 * included layouts, plus a bindable DallatixModel stored as mPresenter. The one-argument inflate
 * supplies the default binding component. The two-argument form inflates home_pro_fragment without
 * a parent through ViewDataBinding.inflateInternal. The constructor stores every view once,
 * setPresenter hands the model to the concrete subclass, and getPresenter returns the stored
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.presentation.base.components.BannerView;
import br.com.velrerix.presentation.dallatix.DallatixModel;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding base for home_pro_fragment; the last-sermon header and the empty, error and loading
 * views are nested bindings of included layouts, not plain views.
 */
public abstract class HomeProFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout homeContainerBtnLive;

  /**
   * A nested binding: the highlighted item's views are reached through its own fields, and its
   * outer view through homeContainerLastDallatix.getRoot().
   */
  @NonNull
  public final DallatixHighlightedHomeItemBinding homeContainerLastDallatix;

  @NonNull
  public final NestedScrollView homeContainerScroll;

  @NonNull
  public final ImageView homeContentImageLogo;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to every view it references.
   * Setting homeGroupBanner or homeGroupNews therefore shows or hides a whole set of views at
   * once.
   */
  @NonNull
  public final Group homeGroupBanner;

  @NonNull
  public final Group homeGroupNews;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final FragmentContainerView homeProDallatixList;

  @NonNull
  public final FragmentContainerView homeRadioFragmentView;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final BannerView banner;

  /**
   * The empty, error and loading states are included layouts with their own bindings. Each state's
   * outer view is reached through getRoot() on the matching field.
   */
  @NonNull
  public final ViewEmptyBinding homeViewEmpty;

  @NonNull
  public final ErrorStateBinding homeViewError;

  @NonNull
  public final LoadingBinding homeViewLoading;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View homeViewNotificationBadge;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until the subclass stores a model; getPresenter reads it directly.
   */
  @Bindable
  public DallatixModel mPresenter;

  /**
   * Parameters share types: three ImageViews, three TextViews, two FragmentContainerViews and two
   * Groups. Their order must match what the subclass passes, or fields point at the wrong views.
   */
  public HomeProFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout homeContainerBtnLive, DallatixHighlightedHomeItemBinding homeContainerLastDallatix,
      NestedScrollView homeContainerScroll, ImageView homeContentImageLogo, Group homeGroupBanner, Group homeGroupNews,
      ImageView imageView, ImageView shareImage, FragmentContainerView homeProDallatixList,
      FragmentContainerView homeRadioFragmentView, RecyclerView homeRecyclerView, TextView titleText,
      TextView subtitleText, TextView dateText, BannerView banner, ViewEmptyBinding homeViewEmpty,
      ErrorStateBinding homeViewError, LoadingBinding homeViewLoading, View homeViewNotificationBadge, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.homeContainerBtnLive = homeContainerBtnLive;
    this.homeContainerLastDallatix = homeContainerLastDallatix;
    this.homeContainerScroll = homeContainerScroll;
    this.homeContentImageLogo = homeContentImageLogo;
    this.homeGroupBanner = homeGroupBanner;
    this.homeGroupNews = homeGroupNews;
    this.imageView = imageView;
    this.shareImage = shareImage;
    this.homeProDallatixList = homeProDallatixList;
    this.homeRadioFragmentView = homeRadioFragmentView;
    this.homeRecyclerView = homeRecyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.banner = banner;
    this.homeViewEmpty = homeViewEmpty;
    this.homeViewError = homeViewError;
    this.homeViewLoading = homeViewLoading;
    this.homeViewNotificationBadge = homeViewNotificationBadge;
    this.toolbar = toolbar;
  }

  public abstract void setPresenter(@Nullable DallatixModel presenter);

  /**
   * Returns mPresenter as stored, which is null before setPresenter has stored a model.
   */
  @Nullable
  public DallatixModel getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static HomeProFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeProFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent, so the fragment must return or attach getRoot()
    // itself.
    return ViewDataBinding.<HomeProFragmentBinding>inflateInternal(inflater, R.layout.home_pro_fragment, null, false, component);
  }
}
