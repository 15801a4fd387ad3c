/*
 * Builds the fragments of the event-detail screen through a FragmentFactory that the
 * FragmentManager calls whenever it needs a fragment instance, including when it recreates
 * fragments after a configuration change or process restore. A fixed set of event-detail fragment
 * classes is matched by class name and created with their no-argument constructors. Any other
 * class name goes to the default factory.
 */
package br.com.velrerix.presentation.event.pages.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import br.com.velrerix.presentation.event.fragments.event_detail.EventContactFragment
import br.com.velrerix.presentation.event.fragments.event_detail.EventDetailFragment
import br.com.velrerix.presentation.event.fragments.event_detail.EventSpeakerInfoFragment
import br.com.velrerix.presentation.event.fragments.event_detail.EventSpeakersFragment
import br.com.velrerix.presentation.event.fragments.event_detail.EventTimeScheduleFragment

class EventDetailFragmentFactory : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // The match is on the fully qualified class name. A renamed or moved fragment still
        // matches because the name comes from its class reference.
        val fragment = when (className) {
            EventDetailFragment::class.java.name -> {
                EventDetailFragment()
            }
            EventSpeakersFragment::class.java.name -> {
                EventSpeakersFragment()
            }
            EventTimeScheduleFragment::class.java.name -> {
                EventTimeScheduleFragment()
            }
            EventContactFragment::class.java.name -> {
                EventContactFragment()
            }
            EventSpeakerInfoFragment::class.java.name -> {
                EventSpeakerInfoFragment()
            }
            else -> {
                // Unlisted classes go to the default FragmentFactory, which creates them by
                // reflection through their public no-argument constructor.
                super.instantiate(classLoader, className)
            }
        }
        return fragment
    }
}
