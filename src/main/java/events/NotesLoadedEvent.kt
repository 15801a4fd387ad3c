package events

import br.com.velrerix.models.Note

/**
 * Posted with the notes to show, from the server or, when it is out of reach, from the device.
 */
class NotesLoadedEvent(@JvmField val notes: List<Note>?)
