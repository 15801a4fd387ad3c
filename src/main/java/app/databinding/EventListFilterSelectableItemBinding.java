/*
 * Abstract binding for a selectable filter item in an event list. It stores the item's logo, title
 * and count views and two containers, plus an EventFilterState model that subclasses set through
 * setModel. Static inflate helpers create it from its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.event.model.EventFilterState;
import br.com.velrerix.xmission.R;

public abstract class EventListFilterSelectableItemBinding extends ViewDataBinding {

    public final LinearLayoutCompat eventListFilterItemContainer;
    public final TextView eventListFilterItemCountText;
    public final RoundCornerImageView eventListFilterItemLogoImage;
    public final LinearLayoutCompat eventListFilterItemSelectedContainer;
    public final TextView eventListFilterItemTitleText;
    /**
     * Public and non-final, with no getter; it is never assigned here, so it reads null until set.
     */
    public EventFilterState model;

    public EventListFilterSelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundCornerImageView eventListFilterItemLogoImage, LinearLayoutCompat eventListFilterItemContainer, LinearLayoutCompat eventListFilterItemSelectedContainer, TextView eventListFilterItemTitleText, TextView eventListFilterItemCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventListFilterItemLogoImage = eventListFilterItemLogoImage;
        this.eventListFilterItemContainer = eventListFilterItemContainer;
        this.eventListFilterItemSelectedContainer = eventListFilterItemSelectedContainer;
        this.eventListFilterItemTitleText = eventListFilterItemTitleText;
        this.eventListFilterItemCountText = eventListFilterItemCountText;
    }

    /**
     * Delegates to the four-argument overload with the default DataBindingComponent.
     */
    public static EventListFilterSelectableItemBinding inflate(LayoutInflater arg_0, ViewGroup arg_1, boolean arg_2) {
        return inflate(arg_0, arg_1, arg_2, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EventListFilterSelectableItemBinding inflate(LayoutInflater arg_0, ViewGroup arg_1, boolean arg_2, Object arg_3) {
        // arg_1 is the parent and arg_2 decides whether the new root is attached to it; the cast
        // expects the binding created for this layout.
        return (EventListFilterSelectableItemBinding) ViewDataBinding.inflateInternal(arg_0, R.layout.event_list_filter_selectable_item, arg_1, arg_2, arg_3);
    }

    /**
     * Subclasses decide how the filter state reaches the views.
     */
    public abstract void setModel(EventFilterState eventFilterState);
}
