/*
 * Wraps the inflated live-tab layout in a binding with no variables or view fields; the
 * constructor hands the root to the superclass and registers it with bindRoot.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding for home_pro_live_fragment (the pro home's live tab): no code reads its views, so only the root is bound. */
public class HomeProLiveFragmentBinding extends StaticLayoutBinding {
  public HomeProLiveFragmentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    bindRoot(root);
  }
}
