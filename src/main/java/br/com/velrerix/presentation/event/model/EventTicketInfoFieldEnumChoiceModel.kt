/*
 * The kinds of attendee field a ticket form can ask for, from uploads and choices to documents and
 * plain text.
 */
package br.com.velrerix.presentation.event.model

/**
 * The kinds of a ticket info field; title is the kind as the server names it (a field's
 * fieldType). A kind the app does not know is OTHER.
 */
enum class EventTicketInfoFieldEnumChoiceModel(val title: String) {
    IMAGE("image"),
    UPLOAD("upload"),
    CHOICES("choices"),
    DATE("date"),
    PHONE("phone"),
    CPF("cpf"),
    NAME("name"),
    EMAIL("email"),
    RG("rg"),
    TEXT("text"),
    OTHER("other"),
}
