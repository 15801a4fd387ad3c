/*
 * Contract for storing and reading back a SoundCloud token together with its update time.
 */
package br.com.velrerix.data.data_sources.user

interface SoundcloudTokenStore {
    fun saveToken(token: String, updateTime: Long)

    fun getUpdateTime(): Long

    fun getToken(): String
}
