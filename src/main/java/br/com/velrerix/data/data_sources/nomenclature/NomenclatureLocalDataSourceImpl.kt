/*
 * Both methods go through the SessionManager singleton under one fixed key, so every instance
 * reads and writes the same value, and each setDate overwrites the last.
 */
package br.com.velrerix.data.data_sources.nomenclature

import analytics.SessionManager

/**
 * Keeps the last fetch time in the session preferences; never fetched reads as 0.
 */
class NomenclatureLocalDataSourceImpl : NomenclatureLocalDataSource {

    override fun getDate(): Long = SessionManager.getInstance().getLong(LAST_UPDATE_PREFERENCE_KEY)

    override fun setDate(date: Long) {
        SessionManager.getInstance().putLong(LAST_UPDATE_PREFERENCE_KEY, date)
    }

    companion object {
        private const val LAST_UPDATE_PREFERENCE_KEY = "br.com.velrerix.nomenclature_last_update"
    }
}
