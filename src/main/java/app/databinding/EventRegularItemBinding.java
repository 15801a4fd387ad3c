/*
 * Binds one regular event row: the title, title link, info text and icon, an image, a small group
 * star component, and four views for the inscription states (open, closed, out of date, sales not
 * started). Its data is an EventSummaryModel. Unlike the fragment bindings, the inflate methods
 * take a parent and an attach flag, so the row can be created inside a list container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.EventSummaryModel;
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;

public abstract class EventRegularItemBinding extends ViewDataBinding {

  public final View eventRegularItemClosedInscription;
  public final AppCompatTextView eventRegularItemTitle;
  public final TextView infoTextView;
  public final AppCompatImageView iconView;
  public final AppCompatImageView eventRegularItemWithImage;
  public final View eventRegularItemOpenInscription;
  public final View eventRegularItemOutOfDateInscription;
  public final View eventRegularItemSalesNotStartedInscription;
  public final SmallGroupStarComponent eventRegularSmallGroupView;
  public final LinearLayout infoLayout;
  public final AppCompatTextView eventRegularItemTitleLink;

  /**
   * Holds the EventSummaryModel given to setViewModel; it is null before the first assignment.
   */
  public EventSummaryModel mViewModel;

  /**
   * Each view reference is assigned once here and is final, so the fields stay tied to this
   * inflated view tree for the binding's lifetime.
   */
  public EventRegularItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View eventRegularItemClosedInscription, AppCompatTextView eventRegularItemTitle, TextView infoTextView,
      AppCompatImageView iconView, AppCompatImageView eventRegularItemWithImage, View eventRegularItemOpenInscription,
      View eventRegularItemOutOfDateInscription, View eventRegularItemSalesNotStartedInscription, SmallGroupStarComponent eventRegularSmallGroupView,
      LinearLayout infoLayout, AppCompatTextView eventRegularItemTitleLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventRegularItemClosedInscription = eventRegularItemClosedInscription;
    this.eventRegularItemTitle = eventRegularItemTitle;
    this.infoTextView = infoTextView;
    this.iconView = iconView;
    this.eventRegularItemWithImage = eventRegularItemWithImage;
    this.eventRegularItemOpenInscription = eventRegularItemOpenInscription;
    this.eventRegularItemOutOfDateInscription = eventRegularItemOutOfDateInscription;
    this.eventRegularItemSalesNotStartedInscription = eventRegularItemSalesNotStartedInscription;
    this.eventRegularSmallGroupView = eventRegularSmallGroupView;
    this.infoLayout = infoLayout;
    this.eventRegularItemTitleLink = eventRegularItemTitleLink;
  }

  public abstract void setViewModel(EventSummaryModel viewModel);

  /**
   * For rows, pass the list's ViewGroup as root with attachToRoot false. The view then gets layout
   * params from the parent without being added to it, which is what an adapter creating rows
   * needs.
   */
  public static EventRegularItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventRegularItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated layout is also added to root.
    return (EventRegularItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_regular_item, root, attachToRoot, component);
  }
}
