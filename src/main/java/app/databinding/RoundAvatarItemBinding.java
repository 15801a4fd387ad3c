/*
 * Holds an avatar image view and a name text view with no bindable variables and no inflate
 * helpers, so values are set directly on the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;

public abstract class RoundAvatarItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundCornerImageView avatarView;

    @NonNull
    public final TextView nameText;

    public RoundAvatarItemBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,

        @NonNull RoundCornerImageView avatarView,
        @NonNull TextView nameText) {
        super(bindingComponent, root, localFieldCount);


        this.avatarView = avatarView;
        this.nameText = nameText;
    }

}
