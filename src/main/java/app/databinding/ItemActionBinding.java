/*
 * Holds an action row's button, icon, label and container together with two bindable values, a
 * title string and a RetryClickListener, each changed through its own abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.RetryClickListener;

import com.google.android.material.button.MaterialButton;

public abstract class ItemActionBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout container;

    /**
     * Starts as null; setTitle is the declared setter.
     */
    @Bindable
    public String mTitle;

    /**
     * Starts as null; setItem is the declared setter.
     */
    @Bindable
    public RetryClickListener mItem;

    public ItemActionBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,

        @NonNull MaterialButton actionButton,
        @NonNull AppCompatImageView iconView,
        @NonNull TextView labelText,
        @NonNull LinearLayout container) {
        super(bindingComponent, root, localFieldCount);


        this.actionButton = actionButton;
        this.iconView = iconView;
        this.labelText = labelText;
        this.container = container;
    }

    /**
     * The annotation allows null, so implementations must accept a missing title.
     */
    public abstract void setTitle(@Nullable String title);

    /**
     * The annotation allows null, so a row may have no listener.
     */
    public abstract void setItem(@Nullable RetryClickListener item);

}
