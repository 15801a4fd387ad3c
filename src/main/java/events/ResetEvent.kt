package events

/**
 * Posted on the default EventBus after the session has been cleared.
 */
class ResetEvent
