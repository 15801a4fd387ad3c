package events

/**
 * Posted when the network connectivity changes; handled on a background thread.
 */
class NetworkChangeEvent
