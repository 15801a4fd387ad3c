package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding for fragment_home_pro_downloads (the pro home's downloads page): no code reads its views, so only the root is bound. */
public class FragmentHomeProDownloadsBinding extends StaticLayoutBinding {
  public FragmentHomeProDownloadsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    bindRoot(root);
  }
}
