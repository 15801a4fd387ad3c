/*
 * Holds typed references to the views of the dallatix_detail_fragment layout, plus a bindable view
 * model slot, so a fragment can reach each view without looking it up by id. A caller gets an
 * instance from one of the two inflate methods: the one-argument form passes the default binding
 * component to the two-argument form, which asks ViewDataBinding.inflateInternal to build the view
 * tree and return the concrete binding. That concrete subclass calls the constructor, which hands
 * the shared base state up and then stores each view once in a final field. The view model is
 * handed over through setViewModel, which the subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import br.com.velrerix.presentation.base.components.ScaleImageView;
import br.com.velrerix.presentation.dallatix.pages.dallatix_detail.DallatixDetailViewModel;
import br.com.velrerix.presentation.smallgroup.widgets.tag_component.SmallGroupTagComponent;
import br.com.velrerix.xmission.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding base for dallatix_detail_fragment; header is a nested binding, and several
 * FragmentContainerViews host child fragments.
 */
public abstract class DallatixDetailFragmentBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a plain view, so the included layout's own views are reached
   * through header's fields and its outer view through header.getRoot().
   */
  @NonNull
  public final DownloadViewErrorBinding header;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FragmentContainerView fragmentA;

  @NonNull
  public final FragmentContainerView fragmentB;

  @NonNull
  public final FragmentContainerView fragmentC;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ScaleImageView coverImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FragmentContainerView playerFragment;

  @NonNull
  public final FragmentContainerView commentsFragmentUnused;

  @NonNull
  public final LinearLayout tagsLayoutUnused;

  @NonNull
  public final SmallGroupTagComponent tagComponent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final FragmentContainerView commentsFragment;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView authorText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout container;

  @Bindable
  public DallatixDetailViewModel mViewModel;

  /**
   * The subclass must pass arguments in exactly this order. Many parameters share a type: six
   * FragmentContainerViews, four AppCompatTextViews, three LinearLayouts and two
   * ConstraintLayouts. Swapping two of the same type still compiles but points the fields at the
   * wrong views.
   */
  public DallatixDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadViewErrorBinding header, ExtendedFloatingActionButton fab,
      LinearLayout actionsLayout, AppBarLayout appBar, FragmentContainerView fragmentA,
      FragmentContainerView fragmentB, FragmentContainerView fragmentC,
      CollapsingToolbarLayout collapsingToolbar, ScaleImageView coverImage,
      LinearLayout infoLayout, ConstraintLayout contentLayout, FragmentContainerView playerFragment,
      FragmentContainerView commentsFragmentUnused, LinearLayout tagsLayoutUnused,
      SmallGroupTagComponent tagComponent, TabLayout tabs, FragmentContainerView commentsFragment,
      AppCompatTextView titleText, ViewPager2 viewPager, ConstraintLayout bottomLayout,
      AppCompatTextView authorText, AppCompatTextView dateText, AppCompatTextView durationText,
      Toolbar toolbar, FrameLayout container) {
    // The base constructor must run before the fields are set. The base uses _localFieldCount as
    // the number of observable fields it tracks, so the value has to agree with the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.fab = fab;
    this.actionsLayout = actionsLayout;
    this.appBar = appBar;
    this.fragmentA = fragmentA;
    this.fragmentB = fragmentB;
    this.fragmentC = fragmentC;
    this.collapsingToolbar = collapsingToolbar;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.contentLayout = contentLayout;
    this.playerFragment = playerFragment;
    this.commentsFragmentUnused = commentsFragmentUnused;
    this.tagsLayoutUnused = tagsLayoutUnused;
    this.tagComponent = tagComponent;
    this.tabs = tabs;
    this.commentsFragment = commentsFragment;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.bottomLayout = bottomLayout;
    this.authorText = authorText;
    this.dateText = dateText;
    this.durationText = durationText;
    this.toolbar = toolbar;
    this.container = container;
  }

  /**
   * Abstract, so only the concrete subclass decides how the model reaches the views. The
   * annotation allows null.
   */
  public abstract void setViewModel(@Nullable DallatixDetailViewModel viewModel);

  @NonNull
  public static DallatixDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever was registered with
    // DataBindingUtil.setDefaultComponent, which is null when nothing was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DallatixDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root has no parent and gets no
    // layout params from a container. The caller must attach getRoot() itself.
    return ViewDataBinding.<DallatixDetailFragmentBinding>inflateInternal(inflater, R.layout.dallatix_detail_fragment, null, false, component);
  }
}
