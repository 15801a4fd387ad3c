/*
 * Binding for the live_quick_action layout; it adds only a constructor that binds the root view
 * through bindRoot.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding for live_quick_action (one quick action included six times in live_detail_video_controls): no code reads its views, so only the root is bound. */
public class LiveQuickActionBinding extends StaticLayoutBinding {
  public LiveQuickActionBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    bindRoot(root);
  }
}
