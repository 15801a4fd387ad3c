package events

import br.com.velrerix.models.Note

/**
 * Posted to save a changed note.
 */
class UpdateNoteEvent(@JvmField val note: Note)
