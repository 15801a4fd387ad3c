/*
 * Declares the purchase screen's views and a slot for its view model. The concrete subclass stores
 * and binds the view model in setViewModel. getViewModel returns whatever was last stored, or
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import br.com.velrerix.presentation.base.components.CachesLastItemNotScrollableViewPager;
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel;
import com.shuhart.stepview.StepView;

/** Base of the binding for event_ticket_purchase_activity: the toolbar, the three-step stepper and the steps' pager. */
public abstract class EventTicketPurchaseBinding extends ViewDataBinding {
  @NonNull public final StepView stepper;
  @NonNull public final RelativeLayout stepViewContent;
  @NonNull public final CachesLastItemNotScrollableViewPager viewPager;
  /**
   * Binding of the included toolbar layout, kept so the screen can reach the toolbar's own views
   * through it.
   */
  @NonNull public final ToolbarBinding2 toolbarDefault;
  @Nullable protected EventTicketPurchaseViewModel viewModel;

  protected EventTicketPurchaseBinding(Object bindingComponent, View root, int localFieldCount, StepView stepper,
      RelativeLayout stepViewContent, CachesLastItemNotScrollableViewPager viewPager, ToolbarBinding2 toolbarDefault) {
    super(bindingComponent, root, localFieldCount);
    this.stepper = stepper;
    this.stepViewContent = stepViewContent;
    this.viewPager = viewPager;
    this.toolbarDefault = toolbarDefault;
  }

  /**
   * The concrete binding supplies this; getViewModel only reads the field, so it returns null
   * until an implementation assigns it.
   */
  public abstract void setViewModel(@Nullable EventTicketPurchaseViewModel viewModel);

  @Nullable
  public EventTicketPurchaseViewModel getViewModel() {
    return viewModel;
  }
}
