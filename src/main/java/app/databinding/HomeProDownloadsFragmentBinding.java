package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding for home_pro_downloads_fragment (the pro home's downloads tab): no code reads its views, so only the root is bound. */
public class HomeProDownloadsFragmentBinding extends StaticLayoutBinding {
  public HomeProDownloadsFragmentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    bindRoot(root);
  }
}
