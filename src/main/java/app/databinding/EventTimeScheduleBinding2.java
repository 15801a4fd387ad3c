/*
 * Binding base for the event time schedule info screen. It holds the content and info layouts, the
 * title, the icon and the RecyclerView listing schedule entries, plus the EventDetailViewModel
 * that subclasses bind through setViewModel. inflate always builds the layout with no parent and
 * unattached, so the caller decides where the root view goes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.presentation.event.pages.detail.EventDetailViewModel;
import br.com.velrerix.xmission.R;

public abstract class EventTimeScheduleBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatTextView scheduleTitle;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final AppCompatImageView scheduleIcon;

  public EventDetailViewModel mViewModel;

  public EventTimeScheduleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, LinearLayout infoLayout,
      AppCompatTextView scheduleTitle, RecyclerView scheduleList, AppCompatImageView scheduleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.scheduleTitle = scheduleTitle;
    this.scheduleList = scheduleList;
    this.scheduleIcon = scheduleIcon;
  }

  public abstract void setViewModel(@Nullable EventDetailViewModel viewModel);

  /**
   * Delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static EventTimeScheduleBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attach, so no parent layout params are applied during
   * inflation and the returned root is detached.
   */
  @NonNull
  @Deprecated
  public static EventTimeScheduleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventTimeScheduleBinding2>inflateInternal(inflater, R.layout.event_time_schedule_info_fragment, null, false, component);
  }

  /**
   * Returns the stored view model, which is null until one has been set.
   */
  public EventDetailViewModel getViewModel() {
    return mViewModel;
  }
}
