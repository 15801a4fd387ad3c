/*
 * Matches by exact class name, so only these two classes skip reflection; the factory affects only
 * a fragment manager it has been set on.
 */
package br.com.velrerix.presentation.event.fragments.event_list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import br.com.velrerix.presentation.event.fragments.event_highlighted.EventHighlightedFragment

/**
 * The fragment factory of the events hub and list screens: builds the event list and the
 * highlighted carousel with their no-argument constructors (also when the fragment manager
 * restores them); any other class falls back to the default reflective instantiation.
 */
class EventListFragmentLifecycleListener : FragmentFactory() {
    /**
     * The names come from ::class.java.name, so they stay right when a class is renamed or moved;
     * subclasses fall through to the default.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
        EventListFragment::class.java.name -> EventListFragment()
        EventHighlightedFragment::class.java.name -> EventHighlightedFragment()
        else -> super.instantiate(classLoader, className)
    }
}
