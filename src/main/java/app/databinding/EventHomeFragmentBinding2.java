/*
 * Adds nothing to EventHomeBinding: its constructor passes the binding component and root view
 * straight to the parent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of event_home_fragment, the events hub content that HomeProEventsFragment shows: the
 * same views as profile_fragment's (toolbar, user header, highlighted and list containers).
 */
public class EventHomeFragmentBinding2 extends EventHomeBinding {
    public EventHomeFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
