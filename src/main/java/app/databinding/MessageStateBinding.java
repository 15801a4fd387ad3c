/*
 * Abstract binding that holds a message layout's container, icon and text views plus a nullable
 * text value; concrete subclasses implement setText and the bind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class MessageStateBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView messageText;
    /**
     * Starts null; nothing in this class writes it, so its value depends on what setText's
     * implementation stores.
     */
    public String text;

    public MessageStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout container, AppCompatImageView iconView, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.messageText = messageText;
    }

    public abstract void setText(@Nullable String text);
}
