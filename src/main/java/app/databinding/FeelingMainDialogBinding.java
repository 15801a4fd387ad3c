/*
 * Declares the views of a feeling dialog: an icon, a title, a list, a loading progress bar, a send
 * button and a message text. The layout has no variables. The static inflate methods always
 * inflate R.layout.feeling_main_dialog without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

public abstract class FeelingMainDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ProgressBar feelingMainDialogLoadingIcon;
    @NonNull
    public final android.widget.Button feelingMainDialogSendButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageView;

    /**
     * Arguments are stored by position. The progress bar becomes feelingMainDialogLoadingIcon and
     * the button becomes feelingMainDialogSendButton.
     */
    public FeelingMainDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ProgressBar progressBar
        , android.widget.Button actionButton
        , androidx.appcompat.widget.AppCompatTextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.feelingMainDialogLoadingIcon = progressBar;
        this.feelingMainDialogSendButton = actionButton;
        this.messageView = messageView;
    }

    @NonNull
    public static FeelingMainDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the library's default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeelingMainDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with a null parent and attachToRoot false. The view is therefore
        // detached and gets no layout parameters from a parent until the caller adds it somewhere,
        // for example as dialog content.
        return ViewDataBinding.inflateInternal(inflater, R.layout.feeling_main_dialog, null, false, component);
    }

}
