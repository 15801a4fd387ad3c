/*
 * Exposes the views of the home screen and inflates it from home_main_fragment. It declares no
 * bindable variables, so callers set every view directly. Three ConstraintLayout Group views cover
 * the content, error and empty states. Beside them sit a progress bar, a banner, a grid, a list, a
 * fragment container and an included ActionButtonsBinding header.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.presentation.base.components.AutoMeasureGridView;
import br.com.velrerix.presentation.base.components.BannerView;

import com.google.android.material.button.MaterialButton;

public abstract class HomeMainBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final BannerView bannerView;

    @NonNull
    public final AutoMeasureGridView gridView;

    /**
     * A Group applies its visibility to every view it references, so toggling one group switches a
     * whole state at once.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final Group errorGroup;

    @NonNull
    public final Group emptyGroup;

    /**
     * The progress bar is separate from the three groups, so its visibility is set on its own.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView itemsList;

    /**
     * NestedScrollView allows nested scrolling children, such as the RecyclerView below, inside
     * one scrolling page.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final View headerSpacer;

    @NonNull
    public final View bottomSpacer;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * The binding of an included layout; reach its views through this object.
     */
    @NonNull
    public final ActionButtonsBinding headerInclude;

    public HomeMainBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,

        @NonNull MaterialButton retryButton,
        @NonNull BannerView bannerView,
        @NonNull AutoMeasureGridView gridView,
        @NonNull Group contentGroup,
        @NonNull Group errorGroup,
        @NonNull Group emptyGroup,
        @NonNull ProgressBar progressBar,
        @NonNull RecyclerView itemsList,
        @NonNull NestedScrollView scrollView,
        @NonNull TextView titleText,
        @NonNull TextView messageText,
        @NonNull TextView emptyText,
        @NonNull View headerSpacer,
        @NonNull View bottomSpacer,
        @NonNull FragmentContainerView fragmentContainer,
        @NonNull ActionButtonsBinding headerInclude) {
        // The base class is set up before the sixteen view references are stored.
        super(bindingComponent, root, localFieldCount);


        this.retryButton = retryButton;
        this.bannerView = bannerView;
        this.gridView = gridView;
        this.contentGroup = contentGroup;
        this.errorGroup = errorGroup;
        this.emptyGroup = emptyGroup;
        this.progressBar = progressBar;
        this.itemsList = itemsList;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.emptyText = emptyText;
        this.headerSpacer = headerSpacer;
        this.bottomSpacer = bottomSpacer;
        this.fragmentContainer = fragmentContainer;
        this.headerInclude = headerInclude;
    }

    @NonNull
    public static HomeMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil, which is null if none was
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller adds the root to a container
        // itself.
        return ViewDataBinding.<HomeMainBinding>inflateInternal(inflater, br.com.velrerix.xmission.R.layout.home_main_fragment, null, false, component);
    }
}
