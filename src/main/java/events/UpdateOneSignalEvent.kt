package events

/**
 * Asks UserSyncSubscriber to send the stored OneSignal push id to the server when the user's differs.
 */
class UpdateOneSignalEvent
