package events

/**
 * Posted to load the notes: pending changes are sent first, then the server's list is fetched.
 */
class FetchNotesEvent
