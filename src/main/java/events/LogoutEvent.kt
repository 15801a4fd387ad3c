package events

/**
 * Posted when the user logs out; handled on a background thread.
 */
class LogoutEvent
