package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailViewModel;

/**
 * Base binding for the download detail screen; it holds the view references and the view model,
 * and a concrete subclass applies the bindings.
 */
public abstract class DownloadDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final br.com.velrerix.presentation.base.components.ScaleImageView coverImage;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final android.view.View divider;
    /**
     * The included layouts are exposed as their own binding objects, so their views are reached
     * through these fields, not directly.
     */
    @NonNull
    public final app.databinding.DownloadRatingItemBinding includedContent;
    @NonNull
    public final br.com.velrerix.presentation.smallgroup.widgets.tag_component.SmallGroupTagComponent tagComponent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleCompact;
    @NonNull
    public final app.databinding.TitleIconBinding includedHeader;
    @NonNull
    public final app.databinding.DownloadViewErrorBinding includedError;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView durationView;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    public DownloadDetailViewModel mViewModel;

    /**
     * Views must be passed in the same order as the fields; each parameter is stored as given, and
     * _localFieldCount goes to the base class.
     */
    public DownloadDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout
        , br.com.velrerix.presentation.base.components.ScaleImageView coverImage
        , android.widget.LinearLayout container
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , android.view.View divider
        , app.databinding.DownloadRatingItemBinding includedContent
        , br.com.velrerix.presentation.smallgroup.widgets.tag_component.SmallGroupTagComponent tagComponent
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.appcompat.widget.AppCompatTextView titleCompact
        , app.databinding.TitleIconBinding includedHeader
        , app.databinding.DownloadViewErrorBinding includedError
        , androidx.appcompat.widget.AppCompatTextView durationView
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coverImage = coverImage;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.includedContent = includedContent;
        this.tagComponent = tagComponent;
        this.contentLayout = contentLayout;
        this.titleCompact = titleCompact;
        this.includedHeader = includedHeader;
        this.includedError = includedError;
        this.durationView = durationView;
        this.fragmentContainer = fragmentContainer;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    /**
     * Subclasses store the model and schedule a rebind; null is allowed, as the annotation shows.
     */
    public abstract void setViewModel(@Nullable DownloadDetailViewModel ViewModel);

}
