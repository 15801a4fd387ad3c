/*
 * Wraps the inflated contact-tab layout in a binding with no variables or view fields; the
 * constructor passes the root to the superclass, then registers it through bindRoot.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding for home_pro_contact_fragment (the pro home's contact tab): no code reads its views, so only the root is bound. */
public class HomeProContactFragmentBinding extends StaticLayoutBinding {
  public HomeProContactFragmentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    bindRoot(root);
  }
}
