/*
 * Keeps the counter in the shared SessionManager key-value store under one fixed key, so both
 * methods use the same entry.
 */
package br.com.velrerix.data.data_sources.feeling

import analytics.SessionManager

class FeelingLocalDataSourceImpl : FeelingLocalDataSource {

    /**
     * Passes 0 as the default, so a counter never stored reads as 0.
     */
    override fun getLastAnsweredCounter(): Int =
        SessionManager.getInstance().getInt(LAST_ANSWERED_PREFERENCE_KEY, 0)

    override fun setLastAnsweredCounter(value: Int) {
        SessionManager.getInstance().putInt(LAST_ANSWERED_PREFERENCE_KEY, value)
    }

    companion object {
        private const val LAST_ANSWERED_PREFERENCE_KEY =
            "br.com.velrerix.feeling_last_answered_counter"
    }
}
