/*
 * Binds the starter home's content area with no variables, relying on StaticLayoutBinding for
 * everything except the root.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding for home_content (the starter home's content area): no code reads its views, so only the root is bound. */
public class HomeContentBinding extends StaticLayoutBinding {
  public HomeContentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    bindRoot(root);
  }
}
