package events

import br.com.velrerix.models.Note

/**
 * Posted to save a new note.
 */
class SaveNoteEvent(@JvmField val note: Note)
