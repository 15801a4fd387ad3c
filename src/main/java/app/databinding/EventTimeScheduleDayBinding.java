/*
 * Declares the views of one schedule day: a RecyclerView and a title text. It also declares the
 * ScheduleDayModel variable that a subclass binds through setScheduleDay. The static inflate
 * methods create the binding from R.layout.event_time_schedule_day_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.ScheduleDayModel;
import br.com.velrerix.xmission.R;

public abstract class EventTimeScheduleDayBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    // variables
    public ScheduleDayModel mScheduleDay;

    /**
     * The two views are stored by name. _localFieldCount goes to ViewDataBinding for observable
     * tracking.
     */
    public EventTimeScheduleDayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * The implementation decides how the day model reaches the title and the list.
     */
    public abstract void setScheduleDay(@Nullable ScheduleDayModel ScheduleDay);

    @NonNull
    public static EventTimeScheduleDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EventTimeScheduleDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to the given parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.event_time_schedule_day_item, root, attachToRoot, component);
    }

}
