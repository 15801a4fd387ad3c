/*
 * Holds a single navigation state, which starts as IDLE with null data.
 */
package br.com.velrerix.presentation.event.pages.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EventListActivityViewModel : ViewModel() {
    val state = MutableLiveData(EventListNavigationEvent(EventListNavigationOptions.IDLE, null))
}
