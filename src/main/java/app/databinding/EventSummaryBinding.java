/*
 * Holds two row layouts and two text views for an event filter summary, plus a public
 * EventFilterState slot. It declares no setter or inflate helper. Any binding to the model belongs
 * to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.EventFilterState;

public abstract class EventSummaryBinding extends ViewDataBinding {
    // fields
    public final LinearLayoutCompat firstLayout;
    public final LinearLayoutCompat secondLayout;
    public final TextView firstText;
    public final TextView secondText;

    // variables
    public EventFilterState mModel;

    /**
     * Layouts come first, then texts, each pair in first, second order.
     */
    public EventSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayoutCompat firstLayout,
                                  LinearLayoutCompat secondLayout,
                                  TextView firstText,
                                  TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
