/*
 * Holds a single fragment container view and declares an EventHomeViewModel variable that
 * subclasses bind through setHomeItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.pages.home.EventHomeViewModel;

public abstract class HomeItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    // variables
    public EventHomeViewModel mHomeItem;

    /**
     * The only view is stored as fragmentContainer. _localFieldCount goes to ViewDataBinding.
     */
    public HomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * The implementation decides how mHomeItem is used.
     */
    public abstract void setHomeItem(@Nullable EventHomeViewModel HomeItem);

}
