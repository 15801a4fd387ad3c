/*
 * Holds the state of one file-type ticket info field. The upload result arrives as a Response
 * through postResponse or showLoading and is exposed as read-only LiveData. That Response drives
 * the status label, the submitted value and validation. The field's type picks the accepted MIME
 * types and the string resource for the size-limit message. The host assigns openFileOptionsFunc
 * and receives this model when it is invoked.
 */
package br.com.velrerix.presentation.event.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import event.model.EventTicketInfoField
import data.response.Response

class EventTicketInfoFieldFileModel(entity: EventTicketInfoField) : FieldModel(entity) {

    /**
     * Defaults to a no-op, so invoking it before the host assigns a handler does nothing.
     */
    var openFileOptionsFunc: (EventTicketInfoFieldFileModel) -> Unit = {}

    private val response: MutableLiveData<Response<TicketInfoHolder>> = MutableLiveData()
    /**
     * Only postResponse and showLoading write the private source. Observers see it through this
     * read-only view.
     */
    val responseLiveData: LiveData<Response<TicketInfoHolder>> = response
    /**
     * Recomputed on every new response. Only a SUCCESS status yields the label text, and loading
     * or error yield an empty string.
     */
    val statusLabel: LiveData<String> = Transformations.map(responseLiveData) {
        if (it.status == Status.SUCCESS) {
            return@map "Arquivo"
        }
        return@map ""
    }

    /**
     * Builds a fresh model from the same entity. The response and callback are not carried over.
     */
    fun copy() = EventTicketInfoFieldFileModel(entity)

    /**
     * Reads the resourceUri of the current holder's entity. It stays null until a response
     * carrying data has arrived.
     */
    override val value: Any?
        get() = (responseLiveData.value?.data as? TicketInfoHolder)?.entity?.resourceUri

    val allowedMimeTypes: Array<String>
        get() {
            return when (type) {
                // IMAGE accepts PNG and JPEG, UPLOAD accepts only PDF, and every other type
                // accepts all three.
                EventTicketInfoFieldEnumChoiceModel.IMAGE -> arrayOf("image/png", "image/jpeg")
                EventTicketInfoFieldEnumChoiceModel.UPLOAD -> arrayOf("application/pdf")
                else -> arrayOf("image/png", "image/jpeg", "application/pdf")
            }
        }

    val maxFileSizeMessage: Int
        get() {
            return when (type) {
                EventTicketInfoFieldEnumChoiceModel.IMAGE -> R.string.event_ticket_purchase_info_field_item_max_file_size_images
                EventTicketInfoFieldEnumChoiceModel.UPLOAD -> R.string.event_ticket_purchase_info_field_item_max_file_size_file
                else -> R.string.event_ticket_purchase_info_field_item_max_file_size_all
            }
        }

    /**
     * Sets errorMutable as a side effect, so the mandatory-field message appears or is cleared
     * each time this runs.
     */
    override fun validate(): Boolean {
        var isValid: Boolean

        // A file counts as filled only after a SUCCESS response; a loading or failed upload does
        // not count.
        if (responseLiveData.value?.status != Status.SUCCESS) {
            if (entity.isRequired) {
                isValid = false
                errorMutable.value = R.string.event_ticket_purchase_info_field_item_mandatory_field
            } else {
                isValid = true
                errorMutable.value = null
            }
        } else {
            isValid = true
            errorMutable.value = null
        }

        return isValid
    }

    fun postResponse(eventTicketInfoFieldFileModelResponse: Response<TicketInfoHolder>) {
        // postValue hands the value to the main thread, so responseLiveData.value read right after
        // this call can still hold the previous response.
        response.postValue(eventTicketInfoFieldFileModelResponse)
    }

    fun showLoading() {
        response.postValue(Response.loading())
    }
}
