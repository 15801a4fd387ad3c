/*
 * Keeps a SoundCloud access token and its update time in the shared SessionManager, under two
 * fixed keys written by saveToken and read back by the getters.
 */
package br.com.velrerix.data.data_sources.user

import analytics.SessionManager

class PrefsSoundcloudTokenStore : SoundcloudTokenStore {
    /**
     * Each key here must match the one its getter reads below.
     */
    override fun saveToken(token: String, updateTime: Long) {
        SessionManager.getInstance().putString("br.com.velrerix.user_soundcloud_access_token", token)
        SessionManager.getInstance().putLong("br.com.velrerix.user_soundcloud_access_update_time", updateTime)
    }

    override fun getUpdateTime(): Long =
        SessionManager.getInstance().getLong("br.com.velrerix.user_soundcloud_access_update_time")

    override fun getToken(): String =
        SessionManager.getInstance().getString("br.com.velrerix.user_soundcloud_access_token", "")!!
}
