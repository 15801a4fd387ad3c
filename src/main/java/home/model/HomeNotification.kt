/*
 * Unread notification count for Home, zero when not supplied.
 */
package home.model

public data class HomeNotification(val totalUnread: Int = 0)
