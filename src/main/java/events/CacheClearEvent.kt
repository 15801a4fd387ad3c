package events

/**
 * Posted on the default EventBus when cached data must be wiped (session reset, logout); CacheClearSubscriber clears the cache.
 */
class CacheClearEvent
