/*
 * Abstract base that holds the four views of an error state layout: a label, a button, an icon and
 * their LinearLayout container. Subclasses pass them to the constructor in the order button, icon,
 * label, container, which differs from the field order, and each is stored once as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ErrorStateBindingBase extends ViewDataBinding {

    // fields
    public final TextView label;
    public final MaterialButton button;
    public final ImageView icon;
    public final LinearLayout container;

    // constructor
    public ErrorStateBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 MaterialButton button, ImageView icon, TextView label, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.icon = icon;
        this.label = label;
        this.container = container;
    }
}
