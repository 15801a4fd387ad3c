/*
 * Binding for the live detail screen: three action buttons, two horizontal scroll rows, six
 * reaction item bindings, a fragment container, a frame and a divider, plus a view-model slot. The
 * constructor receives generically named arguments and stores them under descriptive field names,
 * so the position of each argument decides which field it fills. setLiveDetailViewModel is
 * abstract and left to the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.velrerix.presentation.live.detail.LiveDetailViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class LiveDetailBinding extends ViewDataBinding {
  public final MaterialButton btnAcceptJesus;

  public final MaterialButton btnAskForPrayer;

  public final MaterialButton btnDonation;

  public final HorizontalScrollView liveTabScroll;

  public final LinearLayout liveTabLayout;

  public final HorizontalScrollView liveSecondaryScroll;

  /**
   * All six reactions are bindings of the same included item layout, so each exposes identical
   * child views.
   */
  public final LiveDetailReactionItemBinding reactionAmen;

  public final LiveDetailReactionItemBinding reactionGlory;

  public final LiveDetailReactionItemBinding reactionLike;

  public final LiveDetailReactionItemBinding reactionLove;

  public final LiveDetailReactionItemBinding reactionSad;

  public final LiveDetailReactionItemBinding reactionWow;

  public final FragmentContainerView liveFragmentContainer;

  public final FrameLayout liveFrameLayout;

  public final View liveDividerView;

  /**
   * Public and mutable; setLiveDetailViewModel is the declared way to supply it.
   */
  public LiveDetailViewModel liveDetailViewModel;

  /**
   * The mapping is by position: the first, second and third buttons become btnAcceptJesus,
   * btnAskForPrayer and btnDonation, and liveItemOne through liveItemSix become reactionAmen,
   * reactionGlory, reactionLike, reactionLove, reactionSad and reactionWow, in that order.
   */
  public LiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton liveTabOneButton, MaterialButton liveTabTwoButton,
      MaterialButton liveTabThreeButton, HorizontalScrollView liveTabScroll,
      LinearLayout liveTabLayout, HorizontalScrollView liveSecondaryScroll,
      LiveDetailReactionItemBinding liveItemOne, LiveDetailReactionItemBinding liveItemTwo,
      LiveDetailReactionItemBinding liveItemThree, LiveDetailReactionItemBinding liveItemFour,
      LiveDetailReactionItemBinding liveItemFive, LiveDetailReactionItemBinding liveItemSix,
      FragmentContainerView liveFragmentContainer, FrameLayout liveFrameLayout,
      View liveDividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAcceptJesus = liveTabOneButton;
    this.btnAskForPrayer = liveTabTwoButton;
    this.btnDonation = liveTabThreeButton;
    this.liveTabScroll = liveTabScroll;
    this.liveTabLayout = liveTabLayout;
    this.liveSecondaryScroll = liveSecondaryScroll;
    this.reactionAmen = liveItemOne;
    this.reactionGlory = liveItemTwo;
    this.reactionLike = liveItemThree;
    this.reactionLove = liveItemFour;
    this.reactionSad = liveItemFive;
    this.reactionWow = liveItemSix;
    this.liveFragmentContainer = liveFragmentContainer;
    this.liveFrameLayout = liveFrameLayout;
    this.liveDividerView = liveDividerView;
  }

  public abstract void setLiveDetailViewModel(LiveDetailViewModel liveDetailViewModel);
}
