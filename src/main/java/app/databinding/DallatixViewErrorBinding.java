/*
 * Reuses ItemActionBinding2 unchanged for the error layout: the constructor passes the component
 * and root straight up, so view lookup, variables and binding all come from that class.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for dallatix_view_error: the sermon lists' error state, laid out like item_action (an
 * icon, the message in the label and a retry button that calls the item's retry action).
 */
public class DallatixViewErrorBinding extends ItemActionBinding2 {
  public DallatixViewErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
