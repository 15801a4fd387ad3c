/*
 * Builds a HomeNotification that holds only the unread count, copied from the response with no
 * default or conversion.
 */
package app.mapper.home

import app.mapper2.Mapper
import br.com.velrerix.data.network.model.home.HomeNotificationResponse
import home.model.HomeNotification

class HomeNotificationMapper : Mapper<HomeNotificationResponse, HomeNotification> {

    override fun map(input: HomeNotificationResponse): HomeNotification {
        return HomeNotification(
            totalUnread = input.totalUnread
        )
    }
}
