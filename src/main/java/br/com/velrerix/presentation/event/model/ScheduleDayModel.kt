/*
 * Groups the schedule entries of one date and wraps each in a ScheduleItemModel for display, plus
 * a localized heading built from the date.
 */
package br.com.velrerix.presentation.event.model

import android.content.Context
import br.com.velrerix.xmission.R
import event.model.EventSchedule

class ScheduleDayModel(
    val date: String,
    val scheduleList: List<EventSchedule>,
) {

    val scheduleItems: List<ScheduleItemModel>
        get() = scheduleList.map {
            ScheduleItemModel(it)
        }

    fun getScheduleInfoTitle(context: Context) =
        context.applicationContext.resources.getString(
            R.string.event_detail_time_schedule_info_title,
            date,
        )
}
