/*
 * Declares the view references for a download detail screen. These cover an app bar with a
 * collapsing toolbar, a header image, description and title texts, a tag component, a fragment
 * container, an action button and three nested bindings for included layouts, plus a
 * DownloadDetailViewModel variable. Subclasses map the views, pass them to the constructor, which
 * stores each in its final field, and implement setViewModel. getViewModel returns whatever was
 * last stored in mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailViewModel;

public abstract class DownloadDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final br.com.velrerix.presentation.base.components.ScaleImageView headerImage;
    @NonNull
    public final android.widget.LinearLayout header;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView downloadDetailDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView downloadDetailDescriptionLabel;
    @NonNull
    public final android.view.View downloadDetailDivisionView;
    /**
     * The included rating layout is exposed through its own binding, so its views are reached
     * through this field.
     */
    @NonNull
    public final app.databinding.DownloadRatingItemBinding downloadDetailRating;
    @NonNull
    public final br.com.velrerix.presentation.smallgroup.widgets.tag_component.SmallGroupTagComponent downloadDetailSmallGroupsComponent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout downloadDetailContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView downloadDetailTitle;
    /**
     * The included empty-state layout, held as a nested binding.
     */
    @NonNull
    public final app.databinding.TitleIconBinding downloadDetailViewEmpty;
    /**
     * The included error layout, held as a nested binding.
     */
    @NonNull
    public final app.databinding.DownloadViewErrorBinding downloadDetailViewError;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView downloadDetailCategories;
    /**
     * The binding only keeps a reference to this container. Which fragment it hosts is decided
     * elsewhere.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView downloadRelatedFragment;
    @NonNull
    public final com.google.android.material.button.MaterialButton downloadDetailButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    public DownloadDetailViewModel mViewModel;

    /**
     * Arguments are stored by position, so a subclass must pass the views in exactly this order.
     * For example, the fifth argument becomes downloadDetailDescription. _localFieldCount tells
     * ViewDataBinding how many observable fields the subclass tracks.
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
        this.appBar = appBarLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.headerImage = coverImage;
        this.header = container;
        this.downloadDetailDescription = titleView;
        this.downloadDetailDescriptionLabel = subtitleView;
        this.downloadDetailDivisionView = divider;
        this.downloadDetailRating = includedContent;
        this.downloadDetailSmallGroupsComponent = tagComponent;
        this.downloadDetailContent = contentLayout;
        this.downloadDetailTitle = titleCompact;
        this.downloadDetailViewEmpty = includedHeader;
        this.downloadDetailViewError = includedError;
        this.downloadDetailCategories = durationView;
        this.downloadRelatedFragment = fragmentContainer;
        this.downloadDetailButton = actionButton;
        this.toolbar = toolbar;
    }

    @Nullable
    public DownloadDetailViewModel getViewModel() {
        // Returns null until an implementation of setViewModel stores a model in mViewModel.
        return mViewModel;
    }

    /**
     * getViewModel reads mViewModel directly, so an implementation must store the model there for
     * that getter to return it.
     */
    public abstract void setViewModel(@Nullable DownloadDetailViewModel ViewModel);

}
