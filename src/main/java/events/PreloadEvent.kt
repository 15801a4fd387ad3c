package events

/**
 * Posted by the splash screen so subscribers can fill their caches ahead of use.
 */
class PreloadEvent
