/*
 * Holds a label, its container and a public String slot. A concrete subclass implements setValue
 * to decide how the string reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StringDisplayBinding extends ViewDataBinding {
    // fields
    public final LinearLayout container;
    public final TextView label;

    // variables
    public String mValue;

    /**
     * label comes before container, the reverse of the field order.
     */
    public StringDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView label,
                                   LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.container = container;
    }

    public abstract void setValue(String value);
}
