/*
 * Holds the title and value text views of one info row. The constructor maps three slots (the root
 * plus two ids), keeps both views and hands the root to StaticLayoutBinding's bindRoot. inflate
 * creates the view itself and then builds the binding directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import br.com.velrerix.xmission.R;

/**
 * Binding of event_info_item, one "title: value" row of a ticket's buyer answers; it has no
 * variables (ExpandableEventInfoAdapter writes both texts). The layout is not in the app's
 * mapper, so inflate builds the binding directly.
 */
public class EventInfoItemBinding extends StaticLayoutBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_info_item_title, 1);
    sViewsWithIds.put(R.id.event_info_item_value, 2);
  }

  @NonNull public final TextView titleView;
  @NonNull public final TextView valueView;

  public EventInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private EventInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root);
    ((View) b[0]).setTag(null);
    titleView = (TextView) b[1];
    valueView = (TextView) b[2];
    bindRoot(root);
  }

  @NonNull
  public static EventInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added afterwards; attachToParent with a null parent just
    // gives a detached row.
    View root = inflater.inflate(R.layout.event_info_item, parent, false);
    if (attachToParent && parent != null) parent.addView(root);
    // The binding is returned even when the row was added to parent, unlike LayoutInflater.inflate
    // with attach, which returns the parent.
    return new EventInfoItemBinding(null, root);
  }
}
