package events

/**
 * Asks for the whole Bible to be downloaded and cached (BibleDownloadSubscriber).
 */
class BibleDownloadEvent
