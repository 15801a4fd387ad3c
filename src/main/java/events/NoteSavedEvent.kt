package events

import br.com.velrerix.models.Note

/**
 * Posted when a note was saved (on the server, or queued to be inserted).
 */
class NoteSavedEvent(@JvmField val note: Note)
