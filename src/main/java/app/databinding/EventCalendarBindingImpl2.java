/*
 * Binds one month row of an event calendar. An EventMonthModel supplies a label, a month number
 * and a list of EventSessionModel entries, which fill a title, a RecyclerView and an included
 * empty-list layout. setMonthModel and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings copies and clears those bits under the lock, reads the model and pushes the
 * values into the views and the included binding. invalidateAll, hasPendingBindings and
 * executeBindings also forward to the included binding, so it rebinds in the same pass as this
 * one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import br.com.velrerix.presentation.event.model.EventMonthModel;
import br.com.velrerix.presentation.event.model.EventSessionModel;
import br.com.velrerix.xmission.R;

import java.util.List;

public class EventCalendarBindingImpl2 extends EventCalendarMonthItemBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        // There are four slots in total. Slot 0 (the root) includes
        // event_calendar_view_empty_list, and that layout's binding is placed in slot 3.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0
                , new String[] {"event_calendar_view_empty_list"}
                , new int[] {3}
                , new int[] {R.layout.event_calendar_view_empty_list});
        // No id-based lookup is used; the title and the list are found by their binding tags.
        viewIds = null;
    }

    public final LinearLayout rootLayout;
    public final StringTextLinearBinding emptyListInclude;
    public final AppCompatTextView titleText;
    /**
     * Bit 0x1 marks a new month model and bit 0x2 a full invalidation. The initial -1 is replaced
     * by 2 in the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public EventCalendarBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots, going by the casts below: 0 is the root, 1 the title text, 2 the days list, 3 the
        // empty-list include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public EventCalendarBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The days list is handed to the parent class, which owns the daysList field whose tag is
        // cleared next.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
        );
        this.daysList.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyListInclude = (StringTextLinearBinding) bindings[3];
        // Makes this binding the container of the include, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.emptyListInclude);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidation bit 0x2; setMonthModel adds 0x1 on top of it.
            dirtyFlags = 2;
        }
        // Forwarded so the included empty-list view also rebinds on the next pass.
        emptyListInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as well, even when this binding is clean.
        if (emptyListInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setMonthModel(@Nullable EventMonthModel MonthModel) {
        this.monthModel = MonthModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll. The flag is set after the field, so
            // executeBindings reads the new model.
            dirtyFlags |= 0x1L;
        }
        // Property listeners of this binding are told about the change before the rebind is
        // scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits that cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String monthModelLabel = null;
        boolean monthModelEventList$isEmpty = false;
        List<EventSessionModel> monthModelGetEventList = null;
        boolean monthModelMonth$i = false;
        int monthModelMonth = 0;
        int monthModelEventListSize = 0;
        EventMonthModel monthModel = this.monthModel;

        // The 0x3 mask covers both bits, so either a new model or a full invalidation recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults stay: month 0, label null and list null.
                if (monthModel != null) {
                    // read monthModel.month
                    monthModelMonth = monthModel.getMonth();
                    // read monthModel.label
                    monthModelLabel = monthModel.getLabel();
                    // read monthModel.eventList
                    monthModelGetEventList = monthModel.getEventList();
                }

            // the month row is shown only when a month is set (-1 means none)
            monthModelMonth$i = monthModelMonth != -1;
            // A null list leaves the size at 0.
            if (monthModelGetEventList != null) {
                // read monthModel.eventList.size()
                monthModelEventListSize = monthModelGetEventList.size();
            }

            // Example: a list with 0 entries, or no list at all, gives true here, so the
            // empty-state include is shown.
            monthModelEventList$isEmpty = monthModelEventListSize == 0;
        }
        // Same mask as above. Values from a null model are still pushed: the row shows (month 0 is
        // not -1), with no title and with the empty state.
        if ((dirtyFlags & 0x3L) != 0) {

            // The list is handed to the app's extension for the RecyclerView, and may be null.
            ViewExtensionsKt.setRecyclerItems(this.daysList, monthModelGetEventList);
            // Example: month -1 hides the whole row; any other value, including 0, shows it.
            ViewExtensionsKt.setVisibleOrGone(this.rootLayout, monthModelMonth$i);
            ViewExtensionsKt.setVisibleOrGone(this.emptyListInclude.getRoot(), monthModelEventList$isEmpty);
            // The label feeds both the include's title and this row's title text.
            this.emptyListInclude.setTitleValue(monthModelLabel);
            TextViewBindingAdapter.setText(this.titleText, monthModelLabel);
        }
        // Runs after the include's title is set, so the include's pending bindings apply in the
        // same pass.
        executeBindingsOn(emptyListInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the monthModel id is accepted; any other id returns false.
        if (br.com.velrerix.xmission.BR.monthModel == variableId) {
            setMonthModel((EventMonthModel) variable);
            return true;
        }
        return false;
    }
}
