package events

/**
 * Posted to wipe the notes kept on the device.
 */
class ClearNotesCacheEvent
