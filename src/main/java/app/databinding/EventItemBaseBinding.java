/*
 * Holds one calendar event row's day text, title text and the session it shows. A subclass
 * supplies setSession and the binding itself. Callers get an instance through inflate, which hands
 * the layout to the data binding library with the default binding component. The concrete class
 * the library builds for that layout comes back typed as this base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.EventSessionModel;

/**
 * Base of the binding for event_calendar_item: one event of a calendar month (its day, weekday
 * and name).
 */
public abstract class EventItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView titleText;

    @Nullable
    public EventSessionModel mSession;

    /**
     * Takes the views already found in the inflated layout; the superclass keeps the component,
     * the root and the count of observed fields.
     */
    protected EventItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView dayText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayText = dayText;
        this.titleText = titleText;
    }

    public abstract void setSession(@Nullable EventSessionModel session);

    @Nullable
    public EventSessionModel getSession() {
        return mSession;
    }

    @NonNull
    public static EventItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument inflate, but with an explicit binding component, which may be
     * null.
     */
    @NonNull
    @Deprecated
    public static EventItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EventItemBaseBinding>inflateInternal(inflater, br.com.velrerix.xmission.R.layout.event_calendar_item, root, attachToRoot, component);
    }
}
