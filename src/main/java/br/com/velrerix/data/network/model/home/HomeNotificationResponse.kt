/*
 * Unread count read from the JSON key total; the constructor default is zero.
 */
package br.com.velrerix.data.network.model.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeNotificationResponse(
    @SerializedName(value = "total")
    val totalUnread: Int = 0,
): Serializable
