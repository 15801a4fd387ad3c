/*
 * Wraps a layout whose only typed view is a ViewPager2, with no bindable variable. The
 * one-argument inflate supplies the default binding component to the two-argument form, which
 * inflates event_ticket_detail_view_pager without a parent through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import br.com.velrerix.xmission.R;

public abstract class EventTicketDetailViewPagerBinding extends ViewDataBinding {
  /**
   * Nothing in this binding configures the pager; its adapter and current page are left to the
   * code that holds the binding.
   */
  @NonNull
  public final ViewPager2 pager;

  public EventTicketDetailViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  @NonNull
  public static EventTicketDetailViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventTicketDetailViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached, so the caller places getRoot() in its hierarchy.
    return ViewDataBinding.<EventTicketDetailViewPagerBinding>inflateInternal(inflater, R.layout.event_ticket_detail_view_pager, null, false, component);
  }
}
