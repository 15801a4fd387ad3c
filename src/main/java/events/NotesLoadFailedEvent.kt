package events

/**
 * Posted when the notes could not be loaded and none are kept on the device.
 */
class NotesLoadFailedEvent
