/*
 * Wraps the inflated news-tab layout in a binding with no variables or view fields; the
 * constructor hands the root up and then registers it with bindRoot.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding for home_pro_news_fragment (the pro home's news tab): no code reads its views, so only the root is bound. */
public class HomeProNewsFragmentBinding extends StaticLayoutBinding {
  public HomeProNewsFragmentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    bindRoot(root);
  }
}
