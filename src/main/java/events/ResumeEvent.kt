package events

/**
 * Posted when the app comes back to the foreground; handled on a background thread.
 */
class ResumeEvent
