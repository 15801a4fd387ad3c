/*
 * Hands the root to StaticLayoutBinding and calls its bindRoot. No view fields are declared, so
 * nothing beyond the root is kept here.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding for action_buttons (the action buttons row included at the top of home_main_fragment): no code reads its views, so only the root is bound. */
public class ActionButtonsBinding extends StaticLayoutBinding {
  public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    bindRoot(root);
  }
}
