/*
 * Holds typed references to the views of the dallatix_series_detail_fragment layout and a slot for
 * its view model. The layout has an app bar with a collapsing toolbar and an image, scrolling
 * content with title, subtitle, date and tags, two fragment containers, a footer and an included
 * error view. The constructor only stores the references it receives. A concrete subclass supplies
 * the binding behaviour through setViewModel. Callers get an instance from inflate and then hand
 * it the view model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.velrerix.presentation.base.components.ScaleImageView;
import br.com.velrerix.presentation.dallatix.pages.dallatix_series_detail.DallatixSeriesDetailViewModel;
import br.com.velrerix.presentation.smallgroup.widgets.tag_component.SmallGroupTagComponent;
import br.com.velrerix.xmission.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class DallatixSeriesDetailFragmentBinding extends ViewDataBinding {
    // fields
    public final LinearLayout container;
    public final ConstraintLayout contentLayout;
    public final LinearLayout footerLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView dateText;
    /**
     * errorBinding is a binding for an included layout, not a view, so its widgets are reached
     * through its own fields or getRoot().
     */
    public final DownloadViewErrorBinding errorBinding;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final NestedScrollView scrollView;
    public final ScaleImageView imageView;
    public final LinearLayout tagsLayout;
    public final FragmentContainerView firstFragmentContainer;
    public final FragmentContainerView secondFragmentContainer;
    public final SmallGroupTagComponent tagComponent;
    public final Toolbar toolbar;

    // variables
    public DallatixSeriesDetailViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks. The
     * view arguments are stored exactly as given and in this order. titleText, subtitleText and
     * dateText share a type, so passing them in the wrong order still compiles but wires the wrong
     * views.
     */
    public DallatixSeriesDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                LinearLayout container,
                                                ConstraintLayout contentLayout,
                                                LinearLayout footerLayout,
                                                AppCompatTextView titleText,
                                                AppCompatTextView subtitleText,
                                                AppCompatTextView dateText,
                                                DownloadViewErrorBinding errorBinding,
                                                AppBarLayout appBar,
                                                CollapsingToolbarLayout collapsingToolbar,
                                                NestedScrollView scrollView,
                                                ScaleImageView imageView,
                                                LinearLayout tagsLayout,
                                                FragmentContainerView firstFragmentContainer,
                                                FragmentContainerView secondFragmentContainer,
                                                SmallGroupTagComponent tagComponent,
                                                Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.errorBinding = errorBinding;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.tagsLayout = tagsLayout;
        this.firstFragmentContainer = firstFragmentContainer;
        this.secondFragmentContainer = secondFragmentContainer;
        this.tagComponent = tagComponent;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default component registered with DataBindingUtil, which is null when none was set,
     * and delegates to the two-argument overload.
     */
    public static DallatixSeriesDetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that pass their own binding component. The one-argument overload also
     * routes through here.
     */
    @Deprecated
    public static DallatixSeriesDetailFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToParent false, so the root comes back detached.
        // The caller must add it to a parent, or return getRoot() from a fragment's onCreateView.
        return ViewDataBinding.<DallatixSeriesDetailFragmentBinding>inflateInternal(inflater, R.layout.dallatix_series_detail_fragment, null, false, component);
    }

    /**
     * Abstract: how the model reaches mViewModel and the views is decided by the concrete
     * subclass. Until something assigns it, mViewModel is null.
     */
    public abstract void setViewModel(DallatixSeriesDetailViewModel viewModel);
}
