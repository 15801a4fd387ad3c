/*
 * Holds a toolbar and the nested binding of an included download list layout for subclasses that
 * map them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContainerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final app.databinding.DownloadListBinding2 includedContent;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Both arguments are stored by name. _localFieldCount goes to ViewDataBinding.
     */
    public ToolbarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.DownloadListBinding2 includedContent
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedContent = includedContent;
        this.toolbar = toolbar;
    }

}
