package events

/**
 * Posted by the splash screen when a session starts; UserSyncSubscriber refreshes the stored user from the server.
 */
class SessionStartEvent
