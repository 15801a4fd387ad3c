/*
 * Binding base for a live home transmission list item. It keeps a guideline, a tag component, the
 * title, date, time and location texts, and the root ConstraintLayout. It declares no variables,
 * so it only holds view references. inflate loads the item layout under an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.smallgroup.widgets.tag_component.SmallGroupTagComponent;
import br.com.velrerix.xmission.R;

public abstract class LiveHomeTransmissionItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SmallGroupTagComponent tagComponent;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public LiveHomeTransmissionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, SmallGroupTagComponent tagComponent,
      TextView titleText, TextView dateText, TextView timeText, TextView locationText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.tagComponent = tagComponent;
    this.titleText = titleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.locationText = locationText;
    this.rootLayout = rootLayout;
  }

  /**
   * Delegates with DataBindingUtil's default component; root supplies layout params, and
   * attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static LiveHomeTransmissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit, possibly null component; it hands the item layout id
   * to inflateInternal and returns the typed binding.
   */
  @NonNull
  @Deprecated
  public static LiveHomeTransmissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveHomeTransmissionItemBinding>inflateInternal(inflater, R.layout.live_home_transmission_item, root, attachToRoot, component);
  }
}
