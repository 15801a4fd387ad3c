package events

/**
 * Posted to send the notes' pending changes to the server.
 */
class SyncPendingNotesEvent
