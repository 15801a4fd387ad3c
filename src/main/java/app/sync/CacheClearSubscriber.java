/*
 * Calls CacheManager.clear on an EventBus worker thread whenever a CacheClearEvent is posted.
 */
package app.sync;

import cache.CacheManager;

import events.CacheClearEvent;

public class CacheClearSubscriber {
    public void onEventAsync(CacheClearEvent cacheClearEvent) {
        CacheManager.clear();
    }
}
