/*
 * Abstract binding for a download list item layout. It holds final references to the item's views,
 * an included rating binding and a star component, along with a public model field, and offers
 * static inflate helpers. Subclasses supply setModel and the binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.download.fragments.download_list.DownloadListModel;
import br.com.velrerix.presentation.smallgroup.widgets.star_component.SmallGroupStarComponent;
import br.com.velrerix.xmission.R;

public abstract class DownloadListItemBinding extends ViewDataBinding {

    public final CardView cardRoot;
    public final AppCompatImageView downloadListItemDivider;
    public final AppCompatImageView downloadListItemIconImage;
    public final View downloadListItemOverlay;
    public final AppCompatTextView downloadListItemSubtitleText;
    public final AppCompatImageView downloadListItemThumbnailImage;
    public final AppCompatImageView downloadListItemThumbnailLock;
    public final AppCompatTextView downloadListItemTitleText;
    /**
     * Binding of an included rating layout, not a view; reach its views through this binding.
     */
    public final DownloadRatingItemBinding includedItemBinding;
    /**
     * Never written by this class, so getModel returns null until a subclass or other code stores
     * a model here.
     */
    public DownloadListModel mModel;
    public final AppCompatTextView priceText;
    public final SmallGroupStarComponent starComponent;

    /**
     * The view parameters come in a different order from the field declarations; each one is
     * stored in the field of the same name.
     */
    public DownloadListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardRoot, AppCompatImageView downloadListItemDivider, AppCompatImageView downloadListItemIconImage, AppCompatTextView downloadListItemSubtitleText, AppCompatTextView downloadListItemTitleText, AppCompatImageView downloadListItemThumbnailImage, AppCompatImageView downloadListItemThumbnailLock, DownloadRatingItemBinding includedItemBinding, SmallGroupStarComponent starComponent, AppCompatTextView priceText, View downloadListItemOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.downloadListItemDivider = downloadListItemDivider;
        this.downloadListItemIconImage = downloadListItemIconImage;
        this.downloadListItemSubtitleText = downloadListItemSubtitleText;
        this.downloadListItemTitleText = downloadListItemTitleText;
        this.downloadListItemThumbnailImage = downloadListItemThumbnailImage;
        this.downloadListItemThumbnailLock = downloadListItemThumbnailLock;
        this.includedItemBinding = includedItemBinding;
        this.starComponent = starComponent;
        this.priceText = priceText;
        this.downloadListItemOverlay = downloadListItemOverlay;
    }

    public static DownloadListItemBinding inflate(LayoutInflater arg_0, ViewGroup arg_1, boolean arg_2) {
        // Delegates to the four-argument overload with the app-wide default DataBindingComponent.
        return inflate(arg_0, arg_1, arg_2, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadListItemBinding inflate(LayoutInflater arg_0, ViewGroup arg_1, boolean arg_2, Object arg_3) {
        // arg_1 is the parent and arg_2 decides whether the inflated root is attached to it; the
        // cast expects the binding created for this layout.
        return (DownloadListItemBinding) ViewDataBinding.inflateInternal(arg_0, R.layout.download_list_item, arg_1, arg_2, arg_3);
    }

    public DownloadListModel getModel() {
        return mModel;
    }

    /**
     * Left to subclasses; nothing here stores the model or triggers a rebind.
     */
    public abstract void setModel(DownloadListModel downloadListModel);
}
