/*
 * Holds a linear layout container, an icon and a label, and declares a String variable that
 * subclasses bind through setText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.TextView labelView;
    // variables
    public String mText;

    /**
     * Each view is stored in the field of the same name. _localFieldCount goes to ViewDataBinding.
     */
    public TextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.widget.TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    /**
     * The implementation decides how mText reaches the label. A null text is allowed.
     */
    public abstract void setText(@Nullable String Text);

}
