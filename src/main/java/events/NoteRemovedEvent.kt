package events

import br.com.velrerix.models.Note

/**
 * Posted when a note was removed (from the server, or queued to be).
 */
class NoteRemovedEvent(@JvmField val note: Note)
