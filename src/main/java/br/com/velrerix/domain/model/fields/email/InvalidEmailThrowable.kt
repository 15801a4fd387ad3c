package br.com.velrerix.domain.model.fields.email

/** Thrown by EmailField's validation when the text is not an e-mail address. */
class InvalidEmailThrowable : Throwable("Invalid e-mail")
