/*
 * Serves as the common base for ticket info form fields, holding the source entity, its resolved
 * type and an error channel the subclasses fill from validate. Views observe error for a string
 * resource id, or null when there is no error, and read value when the form is submitted.
 */
package br.com.velrerix.presentation.event.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import event.model.EventTicketInfoField

abstract class FieldModel(val entity: EventTicketInfoField) {

    /**
     * Picks the last enum entry whose title equals the entity's fieldType; an unmatched type
     * becomes OTHER.
     */
    val type: EventTicketInfoFieldEnumChoiceModel =
        EventTicketInfoFieldEnumChoiceModel.values()
            .findLast { it.title == entity.fieldType } ?: EventTicketInfoFieldEnumChoiceModel.OTHER

    val errorMutable = MutableLiveData<Int?>(null)
    val error: LiveData<Int?> = errorMutable

    abstract val value: Any?

    val key: String
        get() = "${entity.fieldType}__${entity.id}"

    val entityTitle: String
        get() = entity.title

    val displayTitle: String
        get() {
            val required = if (entity.isRequired) " *" else ""
            // Prefers the multiple-choice title, so a required field titled "Size" shows "Size *".
            return (entity.multipleChoice?.title ?: entity.title) + required
        }

    abstract fun validate(): Boolean
}
