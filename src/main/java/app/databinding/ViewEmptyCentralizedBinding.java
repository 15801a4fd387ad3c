/*
 * Builds the binding by passing the component and root up to StaticLayoutBinding, then calls
 * bindRoot on the same root.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding for view_empty_centralized (an empty state centred in its parent): no code reads its views, so only the root is bound. */
public class ViewEmptyCentralizedBinding extends StaticLayoutBinding {
  public ViewEmptyCentralizedBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    bindRoot(root);
  }
}
