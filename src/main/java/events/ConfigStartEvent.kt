package events

/**
 * Posted when the app configuration must be (re)loaded; SubGroupSyncSubscriber fetches the subgroup.
 */
class ConfigStartEvent
