/*
 * Presents one event transaction, with its tickets and payment, to a screen. selectedTicketPos
 * chooses the ticket that code, owner name and type read from. Button actions are routed to the
 * EventTransactionListener by payment type. closeDialog and retryLoadingBuyerInfoList are no-ops
 * until the host assigns them.
 */
package br.com.velrerix.presentation.event.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.binding.RetryClickListener
import br.com.velrerix.presentation.event.pages.transaction_list.EventTransactionListener
import br.com.velrerix.xmission.R
import event.model.EventTicket
import event.model.EventTransactionOutput
import java.io.Serializable

class EventTransactionListModel(entity: EventTransactionOutput, private val listener: EventTransactionListener) : EventTransactionBaseModel(entity), RetryClickListener, Serializable {
    /**
     * An index into entity.tickets. Changing it changes every property derived from
     * selectedTicket.
     */
    var selectedTicketPos: Int = 0
    val code: String? get() = this.selectedTicket?.code
    val eventTitle: String? get() = entity.event?.title
    /**
     * Null parts of the date chain appear as the text "null" in this template.
     */
    val startSpecificDate: String get() = "${entity.event?.dateInterval?.startDate?.weekdayName} - ${entity.event?.dateInterval?.startDate?.timeText}h"
    /**
     * Falls back from the ticket's full name to its user's name, then to an empty string.
     */
    val ticketOwnerName: String get() = this.selectedTicket?.fullName ?: this.selectedTicket?.user?.name ?: ""
    val ticketType: String? get() = this.selectedTicket?.ticketType?.name

    // A new LiveData is built on every access.
    val ticketList: MutableLiveData<List<EventTicketModel>> get() = MutableLiveData(entity.tickets?.map { EventTicketModel(it) } ?: null)
    val local: String get() = entity.event?.location?.name ?: ""
    val price: String get() = entity.price?.toString() ?: ""

    val selectedTicket: EventTicket? get() = entity.tickets?.get(selectedTicketPos)

    fun getFormattedDateToShowOnTicket(context: Context): String {
        return entity.event?.dateInterval?.formatRange(context) ?: ""
    }

    /**
     * A single ticket gets the unique-ticket text. Otherwise position 0 of 3 tickets gives the
     * numbers 1 and 3, and a null list counts as 1.
     */
    fun getTicketPositionLabel(context: Context): String {
        return if (ticketList.value?.size == 1)
            context.resources.getString(R.string.event_ticket_detail_item_unique_ticket) else
            context.resources.getString(R.string.event_ticket_detail_ticket_number, this.selectedTicketPos + 1, ticketList.value?.size ?: 1)
    }
    /**
     * Billet payments copy billet digits. Every other payment type goes to the Pix copy.
     */
    override var copyCode: () -> Unit = {
        if (this.entity.payment.isBillet()) {
            listener.copyBilletDigits(this)
        } else {
            listener.copyPixDigits(this)
        }
    }
    var selectedTicketModel = MutableLiveData<EventTicketModel?>(null)

    var closeDialog: () -> Unit = {}
    var retryLoadingBuyerInfoList: () -> Unit = {}

    fun qrCodeAvailable() = entity.payment.isPix()
    /**
     * A null isPriceFree hides the status, since only an explicit false passes.
     */
    fun showPaymentStatus() = entity.isPriceFree == false
    fun showCopyBilletDigitsButton() = entity.payment.isBillet()
    fun showTicketOwnerName() = this.ticketOwnerName.isNotEmpty()
    /**
     * Shown only for free transactions whose event is known to be not past. A null event or null
     * isPast hides it.
     */
    fun showCancelButton() = entity.isPriceFree == true && entity.event?.isPast == false
    fun showQrCode() = entity.payment.isPix()

    /**
     * Does nothing until retryLoadingBuyerInfoList has been replaced.
     */
    override fun onRetryClick() {
        retryLoadingBuyerInfoList()
    }

    fun cancelTransaction() {
        listener.showCancelTransactionDialog(this)
    }

    fun openTicketsQrCode() {
        listener.showTicketSelection(this)
    }
}
