/*
 * Holds the last Event passed to setEvent; null until then.
 */
package app.usecase3

import event.model.Event

class EventHolder {

    var event: Event? = null
        private set

    fun setEvent(event: Event){
        this.event = event
    }

}
