package br.com.velrerix.domain.model.fields.fullname

/** Thrown by FullNameField's validation when the text is not a full name. */
class InvalidFullNameThrowable : Throwable("Invalid full name")
