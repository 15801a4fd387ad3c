/*
 * Abstract binding for a month item layout that holds a days RecyclerView; a subclass implements
 * setMonthModel and does the actual binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.presentation.event.model.EventMonthModel;

public abstract class EventCalendarMonthItemBinding extends ViewDataBinding {

    // views
    public final RecyclerView daysList;
    // variables
    public EventMonthModel monthModel;

    /**
     * The RecyclerView arrives already found in the inflated tree; this class never looks it up
     * itself.
     */
    public EventCalendarMonthItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView daysList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.daysList = daysList;
    }
    public abstract void setMonthModel(EventMonthModel MonthModel);

    /**
     * Inflates the event_calendar_month_item layout with the default binding component.
     * inflateInternal builds the concrete subclass, which is cast here to this base type.
     */
    public static EventCalendarMonthItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EventCalendarMonthItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (EventCalendarMonthItemBinding)ViewDataBinding.inflateInternal(inflater, br.com.velrerix.xmission.R.layout.event_calendar_month_item, root, attachToRoot, bindingComponent);
    }
}
