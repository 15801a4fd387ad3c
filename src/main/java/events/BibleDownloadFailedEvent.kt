package events

/**
 * Posted when the Bible could not be downloaded.
 */
class BibleDownloadFailedEvent
