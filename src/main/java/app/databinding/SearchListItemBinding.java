/*
 * Abstract binding for a search result row with an image and a text view, plus static factories
 * that inflate R.layout.search_list_item. inflate uses the default DataBindingUtil component and
 * delegates to inflateWithComponent, which casts the result of inflateInternal to this type. The
 * bound SearchItem is held in mItem and read back by getItem, while setItem is left to subclasses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.search.SearchItem;
import br.com.velrerix.xmission.R;

public abstract class SearchListItemBinding extends ViewDataBinding {

    // fields
    public final AppCompatImageView image;
    public final AppCompatTextView text;

    public SearchItem mItem;

    // constructor
    public SearchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView image, AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }

    // factory methods

    @NonNull
    public static SearchListItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // With attachToRoot true, the new view is added to root; with a null root, the layout is
        // only inflated.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchListItemBinding inflateWithComponent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return (SearchListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_list_item,
            root, attachToRoot, component);
    }

    // abstract methods

    public abstract void setItem(@Nullable SearchItem item);

    @Nullable
    public SearchItem getItem() {
        // Returns null until mItem has been assigned.
        return mItem;
    }
}
