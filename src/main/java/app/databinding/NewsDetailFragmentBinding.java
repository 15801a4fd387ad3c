/*
 * Holds the news detail screen's views: a header image, a web view for the content, tags, a share
 * bar, a progress bar, the scroll and layout containers, and an included toolbar binding. It has
 * no variables and so no setter. inflate builds it from news_detail_fragment with the default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.AdvancedWebView;
import br.com.velrerix.presentation.base.components.ScaleImageView;
import br.com.velrerix.presentation.share.widgets.ShareBottomView;
import br.com.velrerix.presentation.smallgroup.widgets.tag_component.SmallGroupTagComponent;
import br.com.velrerix.xmission.R;

public abstract class NewsDetailFragmentBinding extends ViewDataBinding {
    // fields
    public final LinearLayout container;
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;
    public final ProgressBar progressBar;
    public final ScaleImageView image;
    public final ShareBottomView shareView;
    public final SmallGroupTagComponent tagComponent;
    public final AdvancedWebView webView;
    /**
     * A nested binding for the included toolbar; its views are reached through its own fields.
     */
    public final ToolbarBinding2 toolbarBinding;

    /**
     * Arguments are positional and differ from the field order. container and contentLayout are
     * both LinearLayout, so swapping them compiles but assigns the wrong views.
     */
    public NewsDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ScaleImageView image,
                                        ProgressBar progressBar,
                                        LinearLayout container,
                                        NestedScrollView scrollView,
                                        ShareBottomView shareView,
                                        SmallGroupTagComponent tagComponent,
                                        LinearLayout contentLayout,
                                        AdvancedWebView webView,
                                        ToolbarBinding2 toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.progressBar = progressBar;
        this.container = container;
        this.scrollView = scrollView;
        this.shareView = shareView;
        this.tagComponent = tagComponent;
        this.contentLayout = contentLayout;
        this.webView = webView;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Delegates with the component registered in DataBindingUtil, which may be null.
     */
    public static NewsDetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsDetailFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the caller attaches the root.
        return ViewDataBinding.<NewsDetailFragmentBinding>inflateInternal(inflater, R.layout.news_detail_fragment, null, false, component);
    }
}
