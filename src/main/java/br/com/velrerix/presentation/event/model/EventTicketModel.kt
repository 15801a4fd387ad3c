/*
 * Wraps an EventTicket for display, turning its nullable fields into text for the owner, payment,
 * date and location. It also carries LiveData for the ticket's buyer info list and callbacks the
 * host assigns. A retry click is forwarded to retryLoadingBuyerInfoList.
 */
package br.com.velrerix.presentation.event.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import event.model.EventTicket
import event.model.EventTicketBuyerInfo
import java.io.Serializable
import app.binding.RetryClickListener
import data.response.Response

class EventTicketModel(val entity: EventTicket) : RetryClickListener, Serializable {

    val code: String?
        get() = entity.code

    fun getFormattedDateToShowOnTicket(context: Context) =
        entity.ticketEvent?.dateInterval?.formatRange(context).orEmpty()

    val eventTitle: String?
        get() = entity.ticketEvent?.title

    val ownerName: String
        get() = entity.user?.name.orEmpty()

    val paymentType: String
        get() {
            val paymentType = entity.status
            // isFreeEvent returns a nullable Boolean, so a null price counts as not free. A free
            // ticket or a null status shows the transaction method, or " - " when there is none.
            return if (isFreeEvent() == true || paymentType == null) {
                entity.transaction?.method ?: " - "
            } else {
                paymentType
            }
        }

    val paymentStatus: String?
        get() = entity.eventStatus

    val ticketType: String?
        get() = entity.ticketType?.name

    val ticketOwnerName: String
        get() {
            val ticketName = entity.fullName

            // A blank fullName falls back to the user's name. That name can itself be empty, which
            // makes showTicketOwnerName false.
            return if (ticketName.isNullOrBlank()) {
                ownerName
            } else {
                ticketName
            }
        }

    val price: String
        get() = entity.price?.toString().orEmpty()

    fun isFreeEvent() = entity.price?.isZero()

    val buyerInfoListResponse: MutableLiveData<Response<List<EventTicketBuyerInfo>>> = MutableLiveData()
    var closeDialog: () -> Unit = {}
    var retryLoadingBuyerInfoList: () -> Unit = {}

    fun showTicketOwnerName() = ticketOwnerName.isNotEmpty()

    fun getStartSpecificDate() =
        "${entity.ticketEvent?.dateInterval?.startDate?.dayOfWeekIndex} - ${entity.ticketEvent?.dateInterval?.startDate?.hour}"

    val local: String
        get() = entity.ticketEvent?.location?.name.orEmpty()

    override fun onRetryClick() {
        retryLoadingBuyerInfoList()
    }
}
