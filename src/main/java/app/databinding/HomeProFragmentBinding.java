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
 * Binding base for home_pro_fragment; header, sectionB and sectionC are nested bindings of
 * included layouts, not plain views.
 */
public abstract class HomeProFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Nested binding; its own variables must be set on it separately, as setting mPresenter does not
   * reach it unless the layout forwards it.
   */
  @NonNull
  public final DallatixItemBinding header;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView coverImage;

  /**
   * ConstraintLayout groups toggle visibility of their referenced views together, so showing group
   * and emptyGroup at once overlaps content.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final FragmentContainerView firstFragment;

  @NonNull
  public final FragmentContainerView secondFragment;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final BannerView banner;

  /**
   * SectionAView is used as it stands; its type is not a generated binding.
   */
  @NonNull
  public final SectionAView sectionA;

  @NonNull
  public final ActionButtonsBinding sectionB;

  @NonNull
  public final LoadingProgressBinding sectionC;

  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set through setPresenter so bound expressions refresh.
   */
  @Bindable
  public DallatixModel mPresenter;

  public HomeProFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout layout, DallatixItemBinding header,
      NestedScrollView scrollView, ImageView coverImage, Group group, Group emptyGroup,
      ImageView imageView, ImageView shareImage, FragmentContainerView firstFragment,
      FragmentContainerView secondFragment, RecyclerView list, TextView titleText,
      TextView subtitleText, TextView dateText, BannerView banner, SectionAView sectionA,
      ActionButtonsBinding sectionB, LoadingProgressBinding sectionC, View divider, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.layout = layout;
    this.header = header;
    this.scrollView = scrollView;
    this.coverImage = coverImage;
    this.group = group;
    this.emptyGroup = emptyGroup;
    this.imageView = imageView;
    this.shareImage = shareImage;
    this.firstFragment = firstFragment;
    this.secondFragment = secondFragment;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.banner = banner;
    this.sectionA = sectionA;
    this.sectionB = sectionB;
    this.sectionC = sectionC;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  public abstract void setPresenter(@Nullable DallatixModel presenter);

  /**
   * Inflates detached with no parent; a fragment returns the root from onCreateView.
   */
  @NonNull
  public static HomeProFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeProFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeProFragmentBinding>inflateInternal(inflater, R.layout.home_pro_fragment, null, false, component);
  }
}
