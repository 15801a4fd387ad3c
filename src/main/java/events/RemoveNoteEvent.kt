package events

import br.com.velrerix.models.Note

/**
 * Posted to remove a note.
 */
class RemoveNoteEvent(@JvmField val note: Note)
