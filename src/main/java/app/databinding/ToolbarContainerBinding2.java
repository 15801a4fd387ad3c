/*
 * Holds a container, a Toolbar and an included ToolbarBinding2. The constructor only stores the
 * three references it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContainerBinding2 extends ViewDataBinding {
    // fields
    public final LinearLayout container;
    public final Toolbar toolbar;
    public final ToolbarBinding2 toolbarInclude;

    /**
     * The included binding comes first, then the container, then the toolbar. Each has a distinct
     * type, so a wrong order does not compile.
     */
    public ToolbarContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                      ToolbarBinding2 toolbarInclude,
                                      LinearLayout container,
                                       Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.container = container;
        this.toolbar = toolbar;
    }
}
